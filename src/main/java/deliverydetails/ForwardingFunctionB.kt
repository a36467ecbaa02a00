/*
 * Wraps a CountryFieldsUpdater as a plain Function1, passing each consumable country value
 * straight to it.
 */
package deliverydetails

import com.synorio.norbevex.general.user.api.model.CountryModel
import common.util.ConsumableValue

class ForwardingFunctionB(val function: CountryFieldsUpdater) : Function1<ConsumableValue<CountryModel>, Unit> {
    override fun invoke(value: ConsumableValue<CountryModel>) {
        function(value)
    }
}
