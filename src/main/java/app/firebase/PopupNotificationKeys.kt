package app.firebase

import com.google.firebase.database.FirebaseDatabase
import app.prefs.UserStore

/** Where the popup notifications of the user live in the realtime database. */
object PopupNotificationKeys {
    /**
     * Path is built from the session token on each call; userModelPrefs must be set before this runs.
     */
    fun getPopupNotificationsPath(): String = "popupNotifications/" + userModelPrefs.sessionToken + "/"

    lateinit var userModelPrefs: UserStore

    @JvmField
    val defaultInstance: FirebaseDatabase = FirebaseDatabase.getInstance()
}
