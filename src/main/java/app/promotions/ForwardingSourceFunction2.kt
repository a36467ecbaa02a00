/*
 * Function that returns fetchByKey on the promotions API passed in, using the key fixed at
 * construction.
 */
package app.promotions

import api.PromotionsApi as RewardedVideoApi
import kotlin.jvm.internal.Lambda

class ForwardingSourceFunction2(
    private val key2: String
) : Lambda<Any?>(1), Function1<RewardedVideoApi, Any?> {
    public override fun invoke(value: RewardedVideoApi): Any? {
        return value.fetchByKey(key2)
    }
}
