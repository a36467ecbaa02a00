/*
 * Given the API, returns its promotions list call unchanged.
 */
package app.promotions

import api.PromotionsApi

object PromotionsListFetcher : Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.getPromotions()
    }
}
