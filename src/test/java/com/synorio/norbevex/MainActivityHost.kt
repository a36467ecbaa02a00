package com.synorio.norbevex

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import app.injection.AppComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The state the splash leaves for the main activity (the host's network, a device id), then the
 * main activity itself as the splash starts it; helpers to let the main looper run and to find
 * what the nav host shows.
 */
object MainActivityHost {
    val app: StartApp get() = RuntimeEnvironment.getApplication() as StartApp

    fun prepareDevice() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        cm.getNetworkCapabilities(cm.activeNetwork)?.let {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** The program's own DI component. */
    val component: AppComponent get() = app.componentManager.generatedComponent() as AppComponent

    /** What the splash leaves for a first start: a guest signed in through the app's session. */
    fun loginAsGuest() {
        prepareDevice()
        var done: Any? = null
        component.appSessionProvider.get().loginAsGuest().subscribe({ done = it }, { done = it })
        val result = await(15_000) { done }
        if (result == null || result is Throwable)
            throw IllegalStateException("guest login failed; unanswered: ${app.server.unknownRequests}", result as? Throwable)
        // The guest has been through the lobby's onboarding (see MainHost.guestLogin).
        app.appPrefs.setVibrationEnabled(true)
    }

    /**
     * The main activity after the splash's steps before it: the device ([MainHost.device]) and the
     * settings (the screens' copy; without it the activity hands back to the splash and finishes).
     */
    fun launchMain(): ActivityController<NorbevexMainActivity> {
        MainHost.device()
        MainHost.loadSettings()
        // MainHost's looper steps pause the frames; this host's waits (idle, await) never move the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        val controller = Robolectric.buildActivity(NorbevexMainActivity::class.java).setup()
        MainHost.launched += controller
        idle()
        return controller
    }

    /** Lets the main looper run for [ms] (network answers arrive on other threads). */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the looper until [check] holds or [ms] pass. */
    fun <T> await(ms: Long = 5000, check: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        return check()
    }

    fun navHost(activity: NorbevexMainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun destination(activity: NorbevexMainActivity): String? =
        activity.navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    /** The fragment (or dialog) the nav host shows on top. */
    fun shown(activity: NorbevexMainActivity): Fragment? =
        navHost(activity).childFragmentManager.fragments.lastOrNull()

    inline fun <reified T : Fragment> shownAs(activity: NorbevexMainActivity, ms: Long = 20_000): T? =
        await(ms) { navHost(activity).childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null || it is DialogFragment } }
}
