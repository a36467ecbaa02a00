/*
 * Calls a1_2.callApi with the bundle's promotions API, network prefs, user-model prefs and
 * StatusSingleLookupAlt; the Long argument plays no part in the call.
 */
package app.promotions

import api.PromotionsApi as RewardedVideoApi
import com.google.android.play.core.assetpacks.a1_2
import kotlin.jvm.internal.Lambda

class AssetPackCall(
    private val owner: PromotionsBundle
) : Lambda<Any?>(1), Function1<Long, Any?> {
    public override fun invoke(value: Long): Any? {
        val api: RewardedVideoApi = owner.promotionsApi
        return a1_2.callApi(api, owner.networkPrefs, owner.userModelPrefs, StatusSingleLookupAlt)
    }
}
