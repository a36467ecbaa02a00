/*
 * Registers a notification channel with a fixed id at high importance on Android 8.0 and later; on
 * older versions the call does nothing.
 */
package app.norbevex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.core.AppContext

object NotificationChannels {
    fun createBrazeChannel(name: String, description: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID_INTERNAL = "braze_notification_internal_id"
            val NOTIFICATION_CHANNEL_ASCENDING_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID_INTERNAL,
                name,
                NOTIFICATION_CHANNEL_ASCENDING_IMPORTANCE
            )
            channel.description = description
            val notificationManager =
                AppContext.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists only updates its name and description, so
            // repeat calls keep the importance set the first time.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
