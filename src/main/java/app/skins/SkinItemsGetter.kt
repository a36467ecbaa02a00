/*
 * Extracts the items list from a skins response, returned as Any.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinsResponseApiModel

object SkinItemsGetter : (SkinsResponseApiModel) -> Any
{
    override fun invoke(response:SkinsResponseApiModel) : Any = response.items
}
