// Stand-in for Firebase Installations' stored installation entry, under the obfuscated name that the
// first commit's inlined copy of its refresh step uses (app/xp/InstallationRunnable.kt): a state, the
// auth token (b) and the server's answer status (c).
package fp

class a_2(private val state: Int, @JvmField val b: String?, @JvmField val c: Int, @JvmField val id: String?) {
    fun f(): Int = state
}
