package lobbyscreen

/** The lobby's loading flag, as a live data observer hands it over, to the progress handler. */
class LoadingStateObserver(private val handler: (Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Boolean)?.let(handler)
    }
}
