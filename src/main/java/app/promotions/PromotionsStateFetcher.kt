/*
 * Given the API, returns its promotions settings call unchanged.
 */
package app.promotions

import api.PromotionsApi

object PromotionsStateFetcher : Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.getPromotionsState()
    }

}
