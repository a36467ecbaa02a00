package setup

/** A step of the app's setup that runs once its parts are ready (the notification helper's, ...). */
interface AppSetupCallback {
    fun initialize()
}
