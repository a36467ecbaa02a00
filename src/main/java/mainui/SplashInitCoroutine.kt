/*
 * Collects the splash view model's events while the activity is at least started. Each event
 * becomes an activity action: finishing, redirecting to the main screen, or leaving for the store
 * listing.
 */
package mainui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.main.SplashScreenActivity
import com.synorio.norbevex.ui.main.SplashEvent
import com.synorio.norbevex.ui.main.SplashScreenViewModel

internal suspend fun SplashInitCoroutine(activity: SplashScreenActivity, model: SplashScreenViewModel) {
   // repeatOnLifecycle cancels the collection when the activity stops and starts a fresh one when
   // it starts again; the calling coroutine stays suspended until the lifecycle is destroyed.
   activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      model.events.collect { event ->
         val redirectObj = SplashScreenActivity.redirect
         when (event) {
            SplashEvent.StartNavigation -> activity.finish()
            SplashEvent.ShowSplash -> activity.redirectToMain()
            SplashEvent.ShowUpdate -> {
               val sessionStore = activity.viewModel.sessionStore
               val userPrefs = activity.viewModel.userModelPrefs
               // Guests with a non-blank name skip this first redirect and fall through to the ban
               // check, so a banned guest with a name gets no redirect at all.
               if (!sessionStore.isGuest.get() || userPrefs.name.get().isBlank()) {
                  activity.redirectToMain()
               } else if (!userPrefs.banned.get()) {
                  activity.redirectToMain()
               }
            }
            SplashEvent.ShowError -> {
               // Blocks touches on the window while the store intent starts and the activity
               // finishes.
               activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
               val pkgName = activity.packageName
               // The market-scheme intent is tried first, and the web store page is the fallback
               // when no app handles it. If the fallback also throws, finally still finishes the
               // activity and the exception leaves the collector.
               try {
                  activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=${pkgName}")))
               } catch (e: ActivityNotFoundException) {
                  activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=${pkgName}")))
               } finally {
                  activity.finish()
               }
            }
         }
         kotlin.Unit
      }
   }
}
