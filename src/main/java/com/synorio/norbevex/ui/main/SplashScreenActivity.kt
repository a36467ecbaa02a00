/*
 * Shows the splash screen and hands over to the main activity. On creation it reports push data,
 * loads a background image from the remote assets or a bundled drawable, gives the view model an
 * offer launcher and event observers, and starts splashInit. Each time the activity is resumed it
 * syncs the account with the backend. redirectToMain starts NorbevexMainActivity in a fresh task
 * with any redirect taken from the companion, an intent extra or a deep link; Launcher.launch
 * starts this activity from the application context.
 */
package com.synorio.norbevex.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AppsflyerManager
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.main.deeplinks.DeeplinkRouter
import com.synorio.norbevex.ui.main.deeplinks.Redirect
import config.AppServices
import databinding.ActivitySplashScreenBinding
import app.garteria.ImageLoader as GlideImageLoader
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.observeEvent
import mainui.BaseActivity
import mainui.MainUnknownEventLogger
import mainui.SplashPopupDialogHandler
import app.purchase.dialog.SubscriptionOfferLauncher as FallbackOfferLauncher
import app.firebase2.FirebaseSettingsRepository
import app.purchase.dialog.SubscriptionOfferLauncher

class SplashScreenActivity : BaseActivity<SplashScreenViewModel>() {

    override val viewModel: SplashScreenViewModel by viewModels()
    private lateinit var binding: ActivitySplashScreenBinding

    @Inject
    lateinit var appsflyerManager: AppsflyerManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // appsflyerManager is a lateinit injected field; it must be set by now, or reading it
        // throws.
        appsflyerManager.sendPushNotificationData(this)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Forces creation of the lazily provided view model
        viewModel

        // If assetsModel, its values or the "loadingScreenBackground" key is missing, the bundled
        // splash_background drawable is used instead.
        val backgroundUrl = FirebaseSettingsRepository.assetsModel?.values
            ?.get("loadingScreenBackground")
        if (backgroundUrl != null) {
            GlideImageLoader.loadImage(binding.splashScreenBackground, backgroundUrl)
        } else {
            GlideImageLoader.loadImage(R.drawable.splash_background, binding.splashScreenBackground)
        }

        viewModel.apply {
            offerHandler = if (AppServices.useNewOffers) {
                // The launcher holds the activity through a WeakReference, so the view model does
                // not keep a finished activity alive.
                FallbackOfferLauncher(WeakReference(this@SplashScreenActivity))
            } else {
                SubscriptionOfferLauncher(WeakReference(this@SplashScreenActivity))
            }

            stateLiveData.observeEvent(
                this@SplashScreenActivity,
                MainUnknownEventLogger
            )

            popupQueue.observeEvent(
                this@SplashScreenActivity,
                SplashPopupDialogHandler(this@SplashScreenActivity)
            )
            // Runs in lifecycleScope, so splashInit is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                splashInit(this@SplashScreenActivity)
            }
        }

        lifecycleScope.launch {
            // The block starts each time the activity reaches RESUMED and is cancelled when it
            // leaves that state, so the sync repeats on every resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.syncAccountWithBackend()
            }
        }
    }

    fun redirectToMain() {

        // A redirect set on the companion is copied into this activity's intent and then cleared,
        // so it is used only once.
        redirect?.let {
            intent.putExtra("REDIRECT", it)
        }

        redirect = null
        val intent = intent
        // NEW_TASK with CLEAR_TASK removes the existing task, making the main activity its root;
        // finish() also closes the splash.
        val mainIntent = Intent(this, NorbevexMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val extras = intent.extras
        val redirect: Redirect? = extras?.getParcelable("REDIRECT")

        // A REDIRECT extra wins; otherwise a "deepLink" string extra is parsed, and a null parse
        // adds no redirect; only when neither exists is the intent's data URI given to
        // DeeplinkRouter.
        if (extras != null && redirect != null) {
            mainIntent.putExtra("REDIRECT", redirect)
        } else {
            val deepLink: String? = intent.extras?.getString("deepLink")

            if (intent.extras != null && deepLink != null) {
                val redirectFromDeeplink: Redirect? = DeeplinkRouter.parseRedirect(deepLink, null)
                if (redirectFromDeeplink != null) {
                    mainIntent.putExtra("REDIRECT", redirectFromDeeplink)
                }
            } else {
                intent.data?.let { DeeplinkRouter.handleDeepLink(mainIntent, it) }
            }
        }

        startActivity(mainIntent)
        finish()
    }

    companion object Launcher {
        /**
         * Shared by every instance in the process; a value set before launching is picked up by
         * the next redirectToMain.
         */
        var redirect: Redirect? = null

        fun launch() {
            // An application context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the data
            // is set to null, so this launch carries no deep link URI.
            val intent = Intent(NorbevexApp.instance, SplashScreenActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(null)
            NorbevexApp.instance.startActivity(intent)
        }
    }
}
