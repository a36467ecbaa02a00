package com.synorio.norbevex

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command's host part: with the game-server stand-in that [StartApp] starts, launches
 * the launcher activity (the splash) as Robolectric does from the manifest, lets the main looper
 * run until the splash starts the next activity, launches that one, and tells which activity and
 * which nav destination / fragment show.
 *
 * Run: `mvn -B -q test -Dtest=StartTest` (prints to target/surefire-reports/
 * com.synorio.norbevex.StartTest-output.txt); main() runs the same test through JUnit.
 */
object StartRunner {
    const val SPLASH_ACTIVITY = "com.synorio.norbevex.ui.main.SplashScreenActivity"
    const val MAIN_ACTIVITY = "com.synorio.norbevex.ui.main.NorbevexMainActivity"
    private const val APP = "com.synorio.norbevex.NorbevexApp"
    private const val START_TIMEOUT_MS = 30_000L

    class Shown(val activity: String, val destination: String?, val fragment: String?)

    fun startIsBuilt(): Boolean = listOf(APP, SPLASH_ACTIVITY, MAIN_ACTIVITY).all {
        runCatching { Class.forName(it, false, StartRunner::class.java.classLoader) }.isSuccess
    }

    /** Runs the start inside Robolectric's environment (a test); returns what shows at its end. */
    fun runStart(): Shown {
        val server = (RuntimeEnvironment.getApplication() as StartApp).server
        try {
            // The host's network: Robolectric's active network lacks the internet capability the
            // app checks before each request.
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            // A device has an id; Robolectric's settings hold none.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            val splash = Robolectric.buildActivity(activityClass(SPLASH_ACTIVITY)).setup().get()
            println("start: ${splash.javaClass.name} shows")
            val next = awaitNextStarted(splash)
                ?: return Shown(splash.javaClass.name, null, null).also {
                    println("start: the splash started no activity within ${START_TIMEOUT_MS / 1000} s; " +
                        "unanswered requests: ${server.unknownRequests}")
                }
            val main = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = (main as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
            val destination = host?.navController?.currentDestination?.id?.let { main.resources.getResourceEntryName(it) }
            val fragment = host?.childFragmentManager?.primaryNavigationFragment?.javaClass?.name
            println("start: ${main.javaClass.name} shows, nav destination $destination, fragment $fragment")
            if (server.unknownRequests.isNotEmpty()) println("start: unanswered requests: ${server.unknownRequests}")
            return Shown(main.javaClass.name, destination, fragment)
        } finally {
            server.stop()
        }
    }

    /** Lets the main looper run (the startup's network steps run on other threads) until [activity] starts another. */
    private fun awaitNextStarted(activity: Activity): android.content.Intent? {
        val end = System.currentTimeMillis() + START_TIMEOUT_MS
        val shadow = shadowOf(activity)
        while (System.currentTimeMillis() < end) {
            // The device tells the app's network callbacks of its network, as MainHost does.
            MainHost.defaultNetwork()
            shadowOf(Looper.getMainLooper()).idle()
            shadow.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun activityClass(name: String): Class<out Activity> =
        Class.forName(name).asSubclass(Activity::class.java)

    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartTest::class.java)
        result.failures.forEach { println(it.trace) }
        println("${result.runCount - result.failureCount} passed, ${result.failureCount} failed")
    }
}
