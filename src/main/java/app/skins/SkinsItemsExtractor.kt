/*
 * Stateless mapper that returns the items list of a skins response unchanged; a single shared
 * INSTANCE serves every caller.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel
import com.synorio.norbevex.skins_makeover_api.model.SkinsResponseApiModel

class SkinsItemsExtractor : Function1<SkinsResponseApiModel, List<SkinApiModel>> {
    override fun invoke(response: SkinsResponseApiModel): List<SkinApiModel> {
        return response.items
    }

    companion object {
        @JvmField
        val INSTANCE = SkinsItemsExtractor()
    }
}
