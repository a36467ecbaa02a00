/*
 * Passes every value, null included, straight on to the wrapped popup handler.
 */
package app.lobby

class DelegatingHandler(private val delegate: LobbyPopupHandler) : (Any?) -> Unit {

    override fun invoke(rawValue: Any?) {
        delegate.invoke(rawValue)
    }

}
