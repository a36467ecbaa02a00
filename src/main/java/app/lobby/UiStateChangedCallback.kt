package app.lobby

/** A change of the lobby's category states goes on to the list that draws them. */
class UiStateChangedCallback(private val consumer: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(states: Any?) {
        consumer(states)
    }
}
