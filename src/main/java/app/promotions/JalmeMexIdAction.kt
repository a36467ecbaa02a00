/*
 * A function object that, given the API, requests the JalmeMex offer for the stored offer id.
 */
package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.JalmeMexIdApiRequest

class JalmeMexIdAction(val offerId: String) : Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.getJalmeMex(JalmeMexIdApiRequest(offerId))
    }
}
