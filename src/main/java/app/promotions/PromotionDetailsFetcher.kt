/*
 * Given the API, returns its promotion details call unchanged.
 */
package app.promotions

import api.PromotionsApi

object PromotionDetailsFetcher : Function1<PromotionsApi, Any> {

    override fun invoke(api: PromotionsApi): Any {
        return api.getPromotionDetails()
    }

}
