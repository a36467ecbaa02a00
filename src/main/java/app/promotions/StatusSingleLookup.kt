/*
 * Function that returns the result of fetchStatus() on the promotions API passed in.
 */
package app.promotions

import api.PromotionsApi as RewardedVideoApi
import kotlin.jvm.internal.Lambda

object StatusSingleLookup : Lambda<Any?>(1), Function1<RewardedVideoApi, Any?> {
    public override fun invoke(value: RewardedVideoApi): Any? {
        return value.fetchStatus()
    }
}
