/*
 * Starts NotificationService through Robolectric, hands it a RemoteMessage built from a Bundle,
 * and then reads the notifications held by the shadowed NotificationManager. The guest login, the
 * POST_NOTIFICATIONS grant and the settings flag set to true are all in place before the message
 * arrives. The @After hook finishes launched activities and stops the server.
 */
package com.synorio.norbevex.service

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push service as the system starts it for an incoming message, notifications allowed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class NotificationServiceTest {

    /**
     * Finishes what MainHost launched and stops the server, so neither outlives the test.
     */
    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun pushMessageWithANotificationShowsIt() {
        MainActivityHost.loginAsGuest()
        // The user has allowed notifications (the permission prompt's grant).
        shadowOf(MainActivityHost.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Sets the app's settings preference to true, alongside the permission grant, before the
        // service is built.
        MainActivityHost.component.appPrefs.get().getSettings().set(true)
        // create() runs the service's onCreate before onMessageReceived is called on it.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The title and body keys must match the shown notification's title and text. The nested
        // data bundle carries a deep link that the assertions do not check.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Your prize shipped")
            putString("body", "It is on its way.")
            putBundle("data", Bundle().apply { putString("deepLink", "norbevex://app/prizes") })
        }))
        val shown = shadowOf(MainActivityHost.app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is expected for the single message.
        assertEquals(1, shown.size)
        assertEquals("Your prize shipped", shadowOf(shown[0]).contentTitle)
        assertEquals("It is on its way.", shadowOf(shown[0]).contentText)
    }
}
