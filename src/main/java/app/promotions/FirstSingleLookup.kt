/*
 * Function that returns the result of fetchFirst() on the promotions API passed in.
 */
package app.promotions

import api.PromotionsApi as RewardedVideoApi
import kotlin.jvm.internal.Lambda

object FirstSingleLookup : Lambda<Any?>(1), Function1<RewardedVideoApi, Any?> {
    public override fun invoke(value: RewardedVideoApi): Any? {
        return value.fetchFirst()
    }
}
