/*
 * Function object that sends a buy request for its stored skin id through SkinsApi.
 */
package app.skins

import app.skins.api.SkinsApi
import com.synorio.norbevex.skins_makeover_api.model.BuySkinRequestBody

class BuySkinRequestLambda(private val skinId: String) : (SkinsApi) -> Any {
    override fun invoke(p1: SkinsApi): Any {
        return p1.buySkin(BuySkinRequestBody(skinId))
    }

}
