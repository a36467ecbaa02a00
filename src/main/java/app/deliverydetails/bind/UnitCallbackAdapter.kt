/*
 * Forwards each list it receives, unchanged, to the wrapped AddressListUpdater.
 */
package app.deliverydetails.bind

class UnitCallbackAdapter(private val callback: AddressListUpdater) : Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        this.callback.invoke(list)
    }
}
