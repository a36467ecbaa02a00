// Stand-in for Firebase Installations' refresh task, under the name that the first commit's inlined copy
// of its refresh step uses (app/xp/InstallationRunnable.kt, kind 1). Firebase's installation server can't
// be had here: registering gives the entry a local id and token, a token refresh a new token; the entry
// is kept in memory and the outcome goes to the task's listener.
package dp

import android.content.Context
import fp.a_2
import java.util.UUID

class InstallationTask(context: Context, private val listener: Listener) {
    interface Listener {
        fun onAuthToken(token: String?)
        fun onSuccess(entry: a_2)
        fun onException(e: Exception)
    }

    class App(val context: Context) {
        fun checkState() = check(context.applicationContext != null) { "no application" }
    }

    class Store {
        var entry = a_2(STATE_UNREGISTERED, null, 0, null)
        fun read(): a_2 = entry
    }

    class Validator {
        /** An entry that holds a token is still valid. */
        fun isValid(entry: a_2): Boolean = entry.b != null
    }

    val app = App(context)
    val store = Store()
    val validator = Validator()

    fun registerInstallation(entry: a_2): a_2 = a_2(STATE_TOKEN, UUID.randomUUID().toString(), 0, UUID.randomUUID().toString())

    fun generateAuthToken(entry: a_2): a_2 = a_2(STATE_TOKEN, UUID.randomUUID().toString(), 0, entry.id)

    fun saveEntry(entry: a_2) {
        store.entry = entry
    }

    fun notifyStateChanged(old: a_2, new: a_2) {
    }

    fun onAuthToken(token: String?) = listener.onAuthToken(token)

    fun onSuccess(entry: a_2) = listener.onSuccess(entry)

    fun onException(e: Exception) = listener.onException(e)

    companion object {
        @JvmField
        val lock = Any()
        const val STATE_UNREGISTERED = 3
        const val STATE_TOKEN = 4
    }
}
