/*
 * Stateless off request: it passes SwitchSkinStatusRequestBody(false) without a skin id to
 * SkinsApi.switchSkinStatus and returns the result, through one shared INSTANCE.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SwitchSkinStatusRequestBody
import app.skins.api.SkinsApi

class SkinOffRequestFunctionAlt : Function1<SkinsApi, Any> {
    override fun invoke(api: SkinsApi): Any {
        return api.switchSkinStatus(SwitchSkinStatusRequestBody(false))
    }

    companion object {
        @JvmField
        val INSTANCE = SkinOffRequestFunctionAlt()
    }
}
