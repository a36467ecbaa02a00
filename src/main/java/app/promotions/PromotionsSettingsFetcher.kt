/*
 * Given the API, returns its promotions settings call unchanged.
 */
package app.promotions

import api.PromotionsApi

object PromotionsSettingsFetcher : Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.getPromotionsSettings()
    }
}
