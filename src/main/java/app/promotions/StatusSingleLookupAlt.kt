/*
 * Function that returns fetchStatus() on the given promotions API; it is the one AssetPackCall
 * passes to callApi.
 */
package app.promotions

import api.PromotionsApi as RewardedVideoApi
import kotlin.jvm.internal.Lambda

object StatusSingleLookupAlt : Lambda<Any?>(1), Function1<RewardedVideoApi, Any?> {
    public override fun invoke(value: RewardedVideoApi): Any? {
        return value.fetchStatus()
    }
}
