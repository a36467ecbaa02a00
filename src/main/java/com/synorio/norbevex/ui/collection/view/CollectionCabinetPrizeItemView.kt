/*
 * Renders one prize slot of the rack: an image, a gold or silver stand, and a caption, all
 * inflated from a LinearLayout-rooted layout and bound in init. setModel maps a
 * CollectionPrizeModel onto these views. An undefined kind hides everything. Otherwise the
 * collected flag picks gold over silver, the caption shows only for collected prizes that are not
 * the golden gift box, and a non-blank image URL starts an image load. That load hands the image
 * view, this view and the binding to PrizeImageCallback.
 */
package com.synorio.norbevex.ui.collection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import model.CollectionPrizeModel
import com.synorio.norbevex.R
import callback.PrizeImageCallback
import androidx.viewbinding.ViewBindings as ViewFinder
import util.ViewUtils
import imageloader.ImageLoaderUtils
import databinding.CollectionCabinetPrizeItemBinding

// Finds a required child view, throwing when the layout lacks it
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findRequiredView(id: Int): T {
    val view: View? = ViewFinder.findChildViewById(this, id)
    return view as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

class CollectionCabinetPrizeItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Public and nullable. Every use inside this class goes through a safe call, so a null binding
     * makes setModel a no-op.
     */
    var binding: CollectionCabinetPrizeItemBinding? = null
    /**
     * Keeps the prizeHidden flag of the last defined model. It is left unchanged when an undefined
     * model arrives.
     */
    private var prizeHidden = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_collection_cabinet_prize_rack_12_item, this, false)
            .also { addView(it) }
            .apply {
                binding = CollectionCabinetPrizeItemBinding(
                    root = this as LinearLayout,
                    collectionCabinetRackShelfItemPrizeImage = findRequiredView(R.id.collection_cabinet_rack_shelf_item_prize_image),
                    collectionCabinetRackShelfItemStandGold = findRequiredView(R.id.collection_cabinet_rack_shelf_item_stand_gold),
                    collectionCabinetRackShelfItemStandSilver = findRequiredView(R.id.collection_cabinet_rack_shelf_item_stand_silver),
                    collectionCabinetRackShelfItemText = findRequiredView(R.id.collection_cabinet_rack_shelf_item_text)
                )
            }
    }

    /**
     * All four views are hidden through ViewUtils first. Then the image is forced to GONE
     * explicitly, so it takes no space whatever state ViewUtils leaves it in.
     */
    private fun setupUndefinedItem(binding: CollectionCabinetPrizeItemBinding) {
        binding.run {
            ViewUtils.setVisible(false,
                true,
                collectionCabinetRackShelfItemPrizeImage,
                collectionCabinetRackShelfItemStandGold,
                collectionCabinetRackShelfItemText,
                collectionCabinetRackShelfItemStandSilver)
            collectionCabinetRackShelfItemPrizeImage.visibility = View.GONE
        }
    }

    fun setModel(collectionPrizeModel: CollectionPrizeModel) {
        // The undefined kind takes the reset path and skips every other rule below.
        if (collectionPrizeModel.kind == CollectionPrizeType.PRIZE_UNDEFINED)
            binding?.run { setupUndefinedItem(this) } else {
            prizeHidden = collectionPrizeModel.prizeHidden
            binding?.run {
                collectionCabinetRackShelfItemText.run {
                    // INVISIBLE keeps the caption's space, so the slot keeps its height. For
                    // example, collected=true with kind GOLDEN_GIFT_BOX gives INVISIBLE, while
                    // collected=true with any other defined kind gives VISIBLE.
                    visibility = if(collectionPrizeModel.collected &&
                        collectionPrizeModel.kind != CollectionPrizeType.GOLDEN_GIFT_BOX){
                        View.VISIBLE
                    }   else{
                        View.INVISIBLE
                    }
                    // The caption text is set on every defined model, even when the caption stays
                    // invisible.
                    text = q_2.text("collection_cabinet_golden_collectible_title")
                }
                // The silver and gold stands are exact opposites, so exactly one of them shows for
                // a defined prize.
                collectionCabinetRackShelfItemStandSilver.visibility = when (collectionPrizeModel.collected) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                collectionCabinetRackShelfItemStandGold.visibility = when (collectionPrizeModel.collected) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // This value is provisional, because the URL check below overrides it. For
                // example, prizeHidden=true with a non-blank URL ends VISIBLE, and
                // prizeHidden=false with a null or blank URL ends GONE.
                collectionCabinetRackShelfItemPrizeImage.visibility = if (prizeHidden) View.GONE else View.VISIBLE
                collectionPrizeModel.imageUrl.let {
                    if (!it.isNullOrBlank()) {
                        with(collectionCabinetRackShelfItemPrizeImage) {
                            visibility = View.VISIBLE
                            // The load receives this view and the binding through
                            // PrizeImageCallback.
                            ImageLoaderUtils.loadImage(imageView = collectionCabinetRackShelfItemPrizeImage, url = it, callback = PrizeImageCallback(collectionCabinetRackShelfItemPrizeImage, this@CollectionCabinetPrizeItemView, this@run))
                        }
                    } else {
                        collectionCabinetRackShelfItemPrizeImage.visibility = View.GONE
                    }
                }
            }
        }
    }
}
