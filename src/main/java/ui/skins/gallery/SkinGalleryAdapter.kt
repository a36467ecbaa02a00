/*
 * Shows skin gallery items in a RecyclerView, with ListAdapter and SkinGalleryDiffCallback working
 * out list updates. onCreateViewHolder inflates FrameImagesBinding into an ItemViewHolder that
 * gets the gallery handler as its event callback. onBindViewHolder loads the item image with
 * Glide, or a default icon when there is no URL. It then shows or hides three overlay images from
 * the model's flags. Each bind attaches a new click listener built from the holder and code 4.
 */
package ui.skins.gallery

import android.view.View
import com.synorio.norbevex.R
import app.ui.binding.FrameImagesBinding
import items.ItemViewHolder
import skins.carousel.sound.GalleryEventHandler
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel

class SkinGalleryAdapter(gallery: GalleryEventHandler) : androidx.recyclerview.widget.ListAdapter<SkinGalleryItemModel, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
    SkinGalleryDiffCallback()
) {
    /**
     * GalleryEventHandler is assigned as a (GalleryEvent) -> Unit, and every holder created below
     * receives this same function.
     */
    private val onItemClick: (GalleryEvent) -> Unit = gallery

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast assumes every holder comes from onCreateViewHolder, and any other ViewHolder
        // type throws ClassCastException.
        val itemViewHolder = holder as ItemViewHolder
        val skinGalleryItemModel = getItem(position)
        // The listener is set again on each bind because recycled holders are reused for other
        // positions.
        holder.itemView.setOnClickListener(
            app.controlpanel.ClickHandler(
                itemViewHolder,
                4
            )
        )
        // For an empty URL, any pending Glide load is cleared first, so a recycled view can't
        // later show the previous item's image over the default icon.
        if (skinGalleryItemModel.imageUrl
                .isNotEmpty()
        ) {
            com.bumptech.glide.Glide.with(itemViewHolder.binding.fourthImage)
                .load(skinGalleryItemModel.imageUrl)
                .into(itemViewHolder.binding.fourthImage)
        } else {
            com.bumptech.glide.Glide.with(itemViewHolder.binding.fourthImage)
                .clear(itemViewHolder.binding.fourthImage)
            itemViewHolder.binding.fourthImage.setImageResource(R.drawable.default_skin_gallery_icon)
        }
        val boughtSkinBackground: androidx.appcompat.widget.AppCompatImageView =
            itemViewHolder.binding.firstImage
        val boughtHidden = View.GONE
        boughtSkinBackground.visibility =
            if (skinGalleryItemModel.shouldActivateDecorations
                && skinGalleryItemModel.isBought
            ) View.VISIBLE else boughtHidden
        val skinAppliedCheckmark: androidx.appcompat.widget.AppCompatImageView =
            itemViewHolder.binding.secondImage
        val checkmarkHidden = View.GONE
        skinAppliedCheckmark.visibility =
            if (skinGalleryItemModel.isSelected) View.VISIBLE else checkmarkHidden
        // The new badge is visible only when decorations are active and the item is newly added,
        // and either flag being false hides it.
        itemViewHolder.binding.thirdImage.visibility =
            if (!skinGalleryItemModel.shouldActivateDecorations
                || !skinGalleryItemModel.isNewlyAdded
            ) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        viewGroup: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return items.ItemViewHolder(
            FrameImagesBinding.inflate(
                android.view.LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            ), onItemClick
        )
    }
}
