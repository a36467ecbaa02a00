package com.synorio.norbevex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.injection.AppComponent
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.robolectric.Robolectric
import app.firebase2.FirebaseSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap

/**
 * The host's part for tests of the main screen: what a device gives (network with internet, an
 * ANDROID_ID) and what the splash leaves on a first start (a
 * guest session from the program's own login repository), then the main activity launched.
 */
object MainHost {
    val app: StartApp get() = RuntimeEnvironment.getApplication() as StartApp
    val component: AppComponent get() = app.generatedComponent() as AppComponent

    fun device() {
        // The app's startup provider (the test runtime installs no manifest providers by itself):
        // the process lifecycle follows the activities, as on a device.
        if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        } else {
            // The process lifecycle is one per process, and the test runtime keeps it from an
            // earlier test: it starts over with this test's application, as at a process's start.
            val owner = ProcessLifecycleOwner.get()
            listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
                ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
            }
            ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        cm.getNetworkCapabilities(cm.activeNetwork)?.let { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The splash's network step: its network manager hears of the device's network; the
        // connection test it runs next (on a resource outside this machine's reach) ends with no
        // re-test pending, which is what a machine screen later reads as "the network changed".
        val network = component.networkManagerProvider.get()
        defaultNetwork()
        network.networkState.update { it.copy(needToReTestNetworkConnection = false) }
    }

    /**
     * The splash's first-start step: a guest login through the app's own login repository. A new
     * guest's lobby opens the onboarding first; with [onboarded] the guest has been through it (the
     * app prefs hold it as done, as its last page leaves them), so the lobby opens on the job under test.
     */
    fun guestLogin(onboarded: Boolean = true) {
        var done: Any? = null
        component.appSessionProvider.get().loginAsGuest().subscribe({ done = it }, { done = it })
        idleUntil(20_000) { done != null }
        check(done !is Throwable) { "guest login failed: $done" }
        if (onboarded) app.appPrefs.setVibrationEnabled(true)
    }

    /** The splash's settings step: the app's copy and popups read from the realtime database. */
    fun loadSettings() {
        var done = false
        GlobalScope.launch(Dispatchers.Unconfined) {
            FirebaseSettingsRepository.getStringsFirebaseApiModel()
            FirebaseSettingsRepository.getPopupsFirebaseApiModel()
            done = true
        }
        idleUntil(20_000) { done }
    }

    /** Launches the main activity; [created] runs between its onCreate and onStart. */
    fun launchMain(onboarded: Boolean = true, created: (NorbevexMainActivity) -> Unit = {}): NorbevexMainActivity {
        device()
        guestLogin(onboarded)
        loadSettings()
        val controller = Robolectric.buildActivity(NorbevexMainActivity::class.java).create()
        created(controller.get())
        val main = controller.start().postCreate(null).resume().visible().get()
        launched += controller
        idle()
        return main
    }

    /** The main activity set up at once, ended with the test by [finishLaunched]. */
    fun setupMain(): NorbevexMainActivity =
        Robolectric.buildActivity(NorbevexMainActivity::class.java).setup().also { launched += it }.get()

    internal val launched = mutableListOf<org.robolectric.android.controller.ActivityController<NorbevexMainActivity>>()

    /**
     * Ends the main activities this test launched, while its looper still runs: the test runtime
     * starts the next test with a new main queue, where the windows of a live earlier activity
     * (a dialog over the machine screen) could no longer be taken down.
     */
    fun finishLaunched() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

    /** The user leaves the app for a moment and comes back: the main activity pauses and resumes. */
    fun leaveAndReturn(main: NorbevexMainActivity) {
        val controller = launched.single { it.get() === main }
        controller.pause()
        idle()
        controller.resume()
        idle()
    }

    fun navHost(main: NorbevexMainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * One frame of the main looper: the clock moves on by a frame and what is due runs. Frames come
     * only as the clock moves (a paused choreographer), as on a device, so a view that draws on
     * every frame (the machine video's copy task) gets one frame per call instead of endless ones.
     */
    fun idle() {
        ShadowChoreographer.setPaused(true)
        defaultNetwork()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    }

    private val toldOfNetwork = Collections.newSetFromMap(WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    /**
     * The system's part of network callbacks: a callback registered for the default network hears
     * at once of the network there is and of its capabilities, as on a device (the shadow keeps
     * callbacks but tells them nothing).
     */
    fun defaultNetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java) ?: return
        val network = cm.activeNetwork ?: return
        for (callback in shadowOf(cm).networkCallbacks.toList()) {
            if (!toldOfNetwork.add(callback)) continue
            callback.onAvailable(network)
            cm.getNetworkCapabilities(network)?.let { callback.onCapabilitiesChanged(network, it) }
        }
    }

    /** Lets the main looper run (network steps run on other threads) until [done] or [ms] pass. */
    fun idleUntil(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
