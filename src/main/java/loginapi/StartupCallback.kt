package loginapi

/** Logs the user out when the session can no longer be refreshed. */
interface StartupCallback {
    fun sendLogout()
}
