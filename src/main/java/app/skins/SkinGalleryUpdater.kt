/*
 * Rebuilds the repository's gallery from a new skin list. It stores the list, maps the non-hidden
 * skins to gallery items, and then calls notifySelected with a null id. For non-VIP users, it also
 * records whether any skin is already owned or active.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import common.util.FormatUtils
import kotlinx.coroutines.flow.update

class SkinGalleryUpdater(private val owner : SkinRepository) : Function1<List<SkinApiModel>,Unit>
{
    override fun invoke(items : List<SkinApiModel>)
    {
        owner.skins = items

        val userModelPrefs = owner.userModelPrefs

        // isHidden == null counts as visible. The index counts only visible skins from 1, so with
        // [A hidden, B, C], B gets 1 and C gets 2.
        owner.galleryItems.update { owner.skins.filter{ it.isHidden != true }.mapIndexed { index, skin -> SkinGalleryItemModel(
            index = index + 1,
            id = skin.skinId,
            imageUrl = skin.icon,
            isNewlyAdded = owner.skinPrefs.getSkin(skin.skinId).let { it == null || it.isAdded },
            isBought = skin.userSkinId != null || skin.costInCoins == null && skin.storeItemId == null,
            isSelected = skin.isActive,
            previewMode = skin.previewMode == true,
            costInCoins = skin.costInCoins,
            storeItemId = skin.storeItemId,
            storeItemFormattedPrice = skin.storeItemId?.let { owner.storeItemProvider.getStoreItem(it) }?.let { FormatUtils.formatPrice(it.currency, it.formattedPrice) },
            shouldActivateDecorations = userModelPrefs.isVip.value,
        ) } }

        owner.notifySelected(skinId = null)

        if(!userModelPrefs.isVip.value)
        {
            val unlocked = owner.skins.count{
                it.userSkinId != null || it.isActive
            }

            // For example, two skins with a userSkinId give 2 > 0, so the flag becomes true; zero
            // gives false.
            userModelPrefs.skinFtueCompleted = unlocked > 0
        }
    }
}
