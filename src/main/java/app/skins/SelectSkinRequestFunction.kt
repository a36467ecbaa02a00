/*
 * Builds the request that switches a skin on: it sends SwitchSkinStatusRequestBody with true and
 * skinId to SkinsApi.switchSkinStatus and returns that call's result.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SwitchSkinStatusRequestBody
import app.skins.api.SkinsApi

class SelectSkinRequestFunction(
    @JvmField val skinId: String
) : Function1<SkinsApi, Any> {
    override fun invoke(api: SkinsApi): Any {
        return api.switchSkinStatus(
            SwitchSkinStatusRequestBody(
                true,
                skinId
            )
        )
    }
}
