package app.analytics

import app.analytics2.ParamsTracker
import app.calls.StoreRepository
import app.di.DependencyModule
import app.prefs.PrefsRegistry
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** What the program hands Firebase Analytics, recorded. */
@Implements(FirebaseAnalytics::class)
class RecordingFirebaseAnalytics {
    companion object { val events = mutableListOf<String>() }
    @Implementation fun logEvent(name: String, params: Bundle?) { events += name }
}

/**
 * Tracking from the start: the lobby's events reach the analytics SDK; and the event tracker's
 * routing rules: which trackers an event reaches, with which of its params.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class, shadows = [RecordingFirebaseAnalytics::class])
class EventTrackingTest {
    class Recorder : ParamsTracker {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        override fun flush() {}
        override fun logEventWithParams(eventName: String, params: LinkedHashMap<String, Any>) { events += eventName to LinkedHashMap(params) }
    }

    private val freePlay = Recorder()
    private val ads = Recorder()
    private val general = Recorder()

    /** The program's event tracker with its own prefs, its three trackers recording. */
    private fun tracker(): GameEventTracker {
        val c = MainHost.component
        val dispatcher = EventDispatcher(freePlay, ads, general, c.appPrefsProvider.get(), c.userModelPrefsProvider.get() as UserStore)
        val store = object : DependencyModule<StoreRepository> { override fun get(): StoreRepository = c.storeRepositoryProvider.get() }
        return GameEventTracker(c.gamePrefsProvider.get() as ProgressPrefs, c.userLevelPrefsProvider.get() as PrefsRegistry,
            c.userModelPrefsProvider.get() as UserStore, dispatcher, store)
    }

    @After fun stop() = MainHost.app.server.stop()

    /** The lobby, shown, sends the events gathered since its last showing (the search tap's) to Firebase Analytics. */
    @Test fun lobbyShownSendsItsEventsToTheAnalyticsSdk() {
        RecordingFirebaseAnalytics.events.clear()
        MainHost.launchMain()
        MainHost.idleUntil(5_000) { "tap_search_button" in RecordingFirebaseAnalytics.events }
        assertEquals(listOf("tap_search_button"), RecordingFirebaseAnalytics.events.filter { it == "tap_search_button" }.distinct())
        assertEquals(1, MainHost.app.sessionTracker.lobbyResumes)
    }

    @Test fun eventReachesTheTrackersOfItsTypeWithOnlyItsKeys() {
        tracker().sendEvent(EventSpec("prize_claimed", 0xE, setOf("prize_id", "screen")),
            hashMapOf("prize_id" to "p7", "screen" to "lobby", "extra" to "dropped"))
        assertEquals(listOf("prize_claimed" to mapOf("prize_id" to "p7", "screen" to "lobby")), general.events)
        // the free-play tracker takes the prize id under its own name
        assertEquals(listOf("prize_claimed" to mapOf("screen" to "lobby", "prizeId" to "p7")), freePlay.events)
        assertEquals(listOf("prize_claimed"), ads.events.map { it.first })
    }

    @Test fun eventMissingADeclaredKeyReachesNoTracker() {
        val t = tracker()
        t.sendEvent(EventSpec("user_click_play", 0xE, setOf("game_cost", "screen")), hashMapOf("game_cost" to "5", "screen" to null))
        t.sendEvent(EventSpec("user_click_play", 0x2, setOf("game_cost")), hashMapOf("game_cost" to "5"))
        assertEquals(listOf("user_click_play"), general.events.map { it.first })
        assertEquals(0, freePlay.events.size + ads.events.size)
    }
}
