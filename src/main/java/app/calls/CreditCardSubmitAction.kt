/*
 * Builds the credit-card submit call for a given API, sending the request model, the current
 * environment key and a developer label string.
 */
package app.calls

import app.norbevex.StringResources
import appstate.AppContext
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.CreditCardRequestModel
import app.api.NorbevexApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

class CreditCardSubmitAction(private val requestModel: CreditCardRequestModel, private val checkoutHost: CheckoutController) : (NorbevexApi) -> PublisherFlow<*> {
    override fun invoke(api: NorbevexApi): PublisherFlow<*> {
        val networkEnvironment = AppContext.current().environment.value.key
        val developerPrefs = checkoutHost.developerPrefs
        // The sandbox label is picked only when the user's badge-stats flag is on and developer
        // prefs are in sandbox mode; in every other case the production label is sent.
        val stringToResIdResolver = if (checkoutHost.userModelPrefs.isBadgeStats.value && developerPrefs.isSandbox) R.string.developer_sandbox else R.string.developer_prod
        return api.submitCreditCard(networkEnvironment, requestModel, StringResources.getString(stringToResIdResolver))
    }
}
