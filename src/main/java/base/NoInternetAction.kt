package base

/**
 * The button of the no-internet popup: the popup closes on any button and nothing else is done,
 * since the app retries on its own once the connection is back.
 */
object NoInternetAction : (Int) -> Unit {
    override fun invoke(button: Int) = Unit
}
