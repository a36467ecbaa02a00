/*
 * Tells ListAdapter how to diff SkinGalleryItemModel lists: items match by id, contents match by
 * equality, and a changed pair yields an Int payload for selection or purchase changes.
 */
package ui.skins.gallery

import androidx.recyclerview.widget.DiffUtil
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel

class SkinGalleryDiffCallback : DiffUtil.ItemCallback<SkinGalleryItemModel>() {

    override fun areItemsTheSame(
        oldItem: SkinGalleryItemModel,
        newItem: SkinGalleryItemModel
    ): Boolean = oldItem.id == newItem.id


    override fun areContentsTheSame(
        oldItem: SkinGalleryItemModel,
        newItem: SkinGalleryItemModel
    ): Boolean =
        oldItem == newItem

    override fun getChangePayload(
        oldItem: SkinGalleryItemModel,
        newItem: SkinGalleryItemModel
    ): Any? =
        when {
            // Selection changes win: an item that flips both selection and bought state reports
            // only the select or deselect payload.
            oldItem.isSelected && !newItem.isSelected ->
                DESELECT_PAYLOAD

            !oldItem.isSelected && newItem.isSelected ->
                SELECT_PAYLOAD

            // Returning null asks for a full rebind with no payload.
            oldItem.isBought != newItem.isBought ->
                BOUGHT_DATA_CHANGED_PAYLOAD

            else ->
                null
        }


    companion object {

        private const val DESELECT_PAYLOAD: Int = 1234
        private const val SELECT_PAYLOAD: Int = 4321
        private const val BOUGHT_DATA_CHANGED_PAYLOAD: Int = 2134
    }
}
