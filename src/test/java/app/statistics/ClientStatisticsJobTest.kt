/*
 * Sets up a device and a guest session, then feeds the statistics listener from the app component.
 * The test subscribes to one of the listener's sinks and waits for it to end. It then checks which
 * posts to event-client-statistic the app's server recorded.
 */
package app.statistics

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Client statistics: what the program's statistics listener hears reaches the server's statistics endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ClientStatisticsJobTest {
    @After fun stop() = MainHost.app.server.stop()

    @Test fun streamStartReachesTheStatisticsEndpoint() {
        MainHost.device()
        MainHost.guestLogin()
        val listener = MainHost.component.analyticsListenerProvider.get()
        listener.onComplete("machine-42", "wifi", 180L, null, null, null, null)
        var done: Any? = null
        // done becomes true on success or holds the throwable on failure, so the wait ends either
        // way and the failure message shows which.
        listener.sink.subscribe({ done = true }, { done = it })
        MainHost.idleUntil(10_000) { done != null }
        // records keeps each request the server saw as a path and a body. Filtering on the
        // endpoint's suffix leaves out the login and other traffic.
        val posted = MainHost.app.server.state.records.filter { it.first.endsWith("event-client-statistic") }
        // Exactly one post: the start event reported once is sent once.
        assertTrue("$done / ${MainHost.app.server.state.records}", done == true && posted.size == 1)
        val body = posted.single().second.toString()
        assertTrue(body, "stream_start" in body && "machine-42" in body)
    }

    /** Events of a game are kept only once the game started; the stored queue, empty, is not posted. */
    @Test fun gameEventsWaitForTheGameAndAnEmptyQueueIsNotPosted() {
        MainHost.device()
        MainHost.guestLogin()
        val listener = MainHost.component.analyticsListenerProvider.get()
        val records = MainHost.app.server.state.records
        fun send(): Any? {
            var done: Any? = null
            listener.secondarySink.subscribe({ done = true }, { done = it })
            MainHost.idleUntil(10_000) { done != null }
            return done
        }
        // This record comes before any onComplete, so no game has started and it is not kept. The
        // send then completes without posting.
        listener.onRecord("machine-42", "carrier", null, 90L, null)
        assertTrue(send() == true && records.none { it.first.endsWith("event-client-statistic") })
        listener.onComplete("machine-42", "wifi", 180L, null, null, null, null)
        assertTrue(send() == true)
        // single fails on zero or several posts, so it also proves the earlier send posted
        // nothing.
        val body = records.single { it.first.endsWith("event-client-statistic") }.second.toString()
        assertTrue(body, "stream_start" in body && "start_right_response" !in body)
    }
}
