package app.firebase

import database.RealtimeDatabase
import app.prefs.UserStore

/** Where the popup notifications of the user live in the realtime database. */
object PopupNotificationKeys {
    /**
     * Path is built from the session token on each call; userModelPrefs must be set before this runs.
     */
    fun getPopupNotificationsPath(): String = "popupNotifications/" + userModelPrefs.sessionToken + "/"

    lateinit var userModelPrefs: UserStore

    @JvmField
    val defaultInstance: RealtimeDatabase = RealtimeDatabase.getInstance()
}
