package k5

import android.content.Context
import android.content.SharedPreferences
import com.synorio.norbevex.NorbevexApp
import java.util.UUID

/**
 * The stored session values the request models read when they are built: the tokens the session
 * store keeps in the user prefs file ("user_prefs"), and this installation's id (made once and
 * kept in the same file).
 */
object AppSettings {

    private val prefs: SharedPreferences
        get() = NorbevexApp.context().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /** The Firebase token of the signed-in user (SessionStore.firebaseToken), "" when none. */
    @JvmStatic
    fun savedUserToken(): String = prefs.getString("FIREBASE_TOKEN", null).orEmpty()

    /** The access token of the session (SessionStore.userAccessToken), "" when none. */
    @JvmStatic
    fun savedAccessToken(): String = prefs.getString("USER_ACCESS_TOKEN", null).orEmpty()

    /** This installation's id: made on first use and kept until the app's data is cleared. */
    @JvmStatic
    @Synchronized
    fun installationId(): String =
        prefs.getString("INSTALLATION_ID", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("INSTALLATION_ID", it).apply()
        }
}
