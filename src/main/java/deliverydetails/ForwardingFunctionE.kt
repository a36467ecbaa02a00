/*
 * Forwards each AddressModel unchanged to the wrapped AddressFillHandler as a plain Function1.
 */
package deliverydetails

import com.synorio.norbevex.core_prefs_api.user.AddressModel

class ForwardingFunctionE(val function: AddressFillHandler) : Function1<AddressModel, Unit> {
    override fun invoke(value: AddressModel) {
        function(value)
    }
}
