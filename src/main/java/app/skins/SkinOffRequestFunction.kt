/*
 * Builds the request that switches skins off: it sends SwitchSkinStatusRequestBody(false), with no
 * skin id, to SkinsApi.switchSkinStatus and returns that call's result.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SwitchSkinStatusRequestBody
import app.skins.api.SkinsApi

class SkinOffRequestFunction : Function1<SkinsApi, Any> {
    override fun invoke(api: SkinsApi): Any {
        return api.switchSkinStatus(SwitchSkinStatusRequestBody(false))
    }

    companion object {
        @JvmField
        val INSTANCE = SkinOffRequestFunction()
    }
}
