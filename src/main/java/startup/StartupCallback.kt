package startup

/** Starts the program (app.bridge.AppStarter hands this to the service locator). */
interface StartupCallback {
    fun start()
}
