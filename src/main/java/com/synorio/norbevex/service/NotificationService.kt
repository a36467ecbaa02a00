/*
 * Receives Firebase push messages and keeps this device's push token in step with local storage
 * and the server. When the flag from appPrefs.getSettings() is true, each message goes to Braze
 * first, and only messages Braze does not handle are shown through createNorbevexNotification;
 * otherwise nothing is shown and the data is only passed to appsflyerManager. onNewToken stores a
 * new token locally, fetchToken stores the current token and registers it, and unregisterToken
 * removes it on the server and clears it locally. The static companion references must be assigned
 * before any of these token paths run.
 */
package com.synorio.norbevex.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.braze.push.BrazeFirebaseMessagingService
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.user.UpdateTokenModel
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.main.deeplinks.DeeplinkRouter
import com.google.android.play.core.assetpacks.a1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import app.api.NorbevexApi
import analytics.AppsflyerManager
import background.IoSchedulers
import ms.a_2 as DisposableBag
import api.error.ApiError
import app.service.hilt.HiltNotificationService
import schedulers.AppSchedulers as MainSchedulers
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.UserStore
import app.rx.util.subscribeCompletableWithErrorDefault
import app.norbevex.StringResources
import javax.inject.Inject

class NotificationService : HiltNotificationService() {

    companion object {
        /**
         * These lateinit statics throw UninitializedPropertyAccessException if read before
         * assignment, so they must be set before fetchToken, unregisterToken or onNewToken runs.
         */
        lateinit var networkPrefs: PrefsProvider
        lateinit var loginPrefs: SessionStore
        lateinit var norbevexApi: NorbevexApi
        lateinit var userModelPrefs: UserStore

        /**
         * This bag is shared by every instance and call. It is not cleared when a service
         * instance is destroyed, so token requests in flight can finish.
         */
        private val disposables = DisposableBag()

        /**
         * Removes this device's push token on the server and clears the locally stored one.
         */
        fun unregisterToken() {
            // The server request only starts here and finishes later, so the local token below is
            // cleared before the server has answered.
            a1_2.addDisposable(
                    a1_2.callApiCompletable(norbevexApi, networkPrefs, userModelPrefs) { api ->
                        api.removeNotificationToken(
                                StringResources.deviceUuid()
                        )
                    }
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            // API errors are ignored
                            .subscribeCompletableWithErrorDefault { _: ApiError -> },
                    disposables
            )
            // The token is cleared whether or not the server removal succeeds.
            loginPrefs.pushToken = ""
        }

        /**
         * Stores the current Firebase push token and sends it to the server when it is not blank.
         */
        fun fetchToken() {
            // The listener runs once Firebase finishes; a failed task returns without touching the
            // stored token.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                val s = task.result
                // Even a blank token is stored locally, but only a non-blank one is sent to the
                // server.
                loginPrefs.pushToken = s
                if (s.isNotBlank()) {
                    // There is no observeOn here, so both callbacks run on the IO scheduler, and
                    // any error is swallowed.
                    a1_2.addDisposable(
                            norbevexApi.registerNotificationToken(UpdateTokenModel(token = s))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    // API errors are ignored
                                    .subscribe({}, { _: Throwable -> }),
                            disposables
                    )
                }
            }
        }

    }

    @Inject
    lateinit var appsflyerManager: AppsflyerManager

    @Inject
    lateinit var appPrefs: AppPrefs


    override fun onDestroy() {
        // The shared bag is left alone here, since its requests belong to the app, not this
        // instance.
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This flag decides the path: true shows a notification, false only checks the data for
        // uninstall tracking.
        if (appPrefs.getSettings().get()) {
            val brazeHandled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
            // Messages that Braze did not handle get a notification of our own
            if (!brazeHandled) {
                this.createNorbevexNotification(remoteMessage)
            }
        }
        else {
            val data = remoteMessage.data
            appsflyerManager.isUninstallTrackingEvent(data)
        }
    }

    /**
     * The new token is only stored and handed to Appsflyer; it is sent to the server only through
     * fetchToken.
     */
    override fun onNewToken(pushToken: String) {
        loginPrefs.pushToken = pushToken
        appsflyerManager.updateUninstallToken()
    }

    private fun createNorbevexNotification(remoteMessage: RemoteMessage) {
        val context: Context = this
        // A message with no notification payload, such as a data-only message, shows nothing.
        val notification = remoteMessage.notification ?: return
        val deepLink = remoteMessage.data["deepLink"]
        var pendingIntent: PendingIntent? = null
        if (deepLink != null) {
            val intent = Intent(context, NorbevexMainActivity::class.java)
            // If the link cannot be parsed, the activity still opens, just without the REDIRECT
            // extra.
            val redirect = DeeplinkRouter.parseRedirect(deepLink, null)
            if (redirect != null) {
                intent.putExtra("REDIRECT", redirect)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, so the newest deep link's extras replace older ones.
            pendingIntent = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
        // This fallback is used when the payload names no channel.
        val channelId = notification.channelId ?: "braze_notification_internal_id"
        val builder = NotificationCompat.Builder(context, channelId)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_notification)
        // Without a deep link the notification has no tap action.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        // Because the id is fixed, each new notification replaces the one still showing instead of
        // adding another.
        NotificationManagerCompat.from(context).notify(98712354, builder.build())
    }
}
