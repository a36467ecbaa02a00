/*
 * Given the API, requests the promotions page numbered page, with pageSize entries, for key.
 */
package app.promotions

import api.PromotionsApi

class PagedFetchAction(val key: String, val page: Int, val pageSize: Int) :
    Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.getPagedPromotions(key, page, pageSize)
    }

}
