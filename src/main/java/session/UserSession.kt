package session

import com.synorio.norbevex.NorbevexApp

/** The signed-in user's session as the saga code reads it: the app's session and user prefs. */
object UserSession {
    /** The session's access token; empty when signed out. */
    fun getAccessToken(): String = NorbevexApp.instance.loginPrefs.userAccessToken

    /** The signed-in user's id; null when signed out. */
    fun getUserId(): String? = NorbevexApp.instance.userModelPrefs.userFirebaseId

    /** The signed-in user's id; empty when signed out. */
    fun currentUserId(): String = NorbevexApp.instance.userModelPrefs.userId()
}
