/*
 * Shows a cabinet of twelve prize slots behind doors. Init inflates the rack layout, binds the
 * doors, the locked text, the shelves, the twelve item views and the guidelines, then fills every
 * slot with an undefined placeholder. A caller can then set the open or closed state, the prize
 * list and the tier text. The list is matched to slots through the referenced ids of the item
 * holder, so the id order declared there decides which model lands in which slot. The locked
 * caption is built with the tier coloured.
 */
package com.synorio.norbevex.ui.collection.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import model.CollectionPrizeModel
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ViewFinder
import databinding.CollectionCabinetPrizeRackBinding

// Finds a required child view, throwing when the layout lacks it
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findRequiredView(id: Int): T {
    val view: View? = ViewFinder.findChildViewById(this, id)
    return view as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

class CollectionCabinetPrizeRackView(
    context: Context,
    attr: AttributeSet?
) : ConstraintLayout(context, attr, 0) {

    /**
     * Public and nullable. Every method here reads it with a safe call, so nothing happens while
     * it is null.
     */
    var binding: CollectionCabinetPrizeRackBinding? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_collection_cabinet_prize_rack_12, this, false)
            .also { addView(it) }
            .apply {
                // Inside apply, `this` is the inflated root, so collectionCabinetRackPrizeRack is
                // that root and not this outer view.
                binding = CollectionCabinetPrizeRackBinding(
                    root = this as ConstraintLayout,
                    collectionCabinetLockedText = findRequiredView(R.id.collection_cabinet_locked_text),
                    collectionCabinetRackBack = findRequiredView(R.id.collection_cabinet_rack_back),
                    collectionCabinetRackDoors = findRequiredView(R.id.collection_cabinet_rack_doors),
                    collectionCabinetRackDoorsLock = findRequiredView(R.id.collection_cabinet_rack_doors_lock),
                    collectionCabinetRackPrizeRack = this,
                    collectionCabinetRackShelf1 = findRequiredView(R.id.collection_cabinet_rack_shelf_1),
                    collectionCabinetRackShelf12ItemHolder = findRequiredView(R.id.collection_cabinet_rack_shelf_12_item_holder),
                    collectionCabinetRackShelf2 = findRequiredView(R.id.collection_cabinet_rack_shelf_2),
                    collectionCabinetRackShelf3 = findRequiredView(R.id.collection_cabinet_rack_shelf_3),
                    collectionCabinetRackShelf4 = findRequiredView(R.id.collection_cabinet_rack_shelf_4),
                    collectionCabinetRackShelfItem1 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_1),
                    collectionCabinetRackShelfItem10 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_10),
                    collectionCabinetRackShelfItem11 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_11),
                    collectionCabinetRackShelfItem12 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_12),
                    collectionCabinetRackShelfItem2 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_2),
                    collectionCabinetRackShelfItem3 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_3),
                    collectionCabinetRackShelfItem4 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_4),
                    collectionCabinetRackShelfItem5 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_5),
                    collectionCabinetRackShelfItem6 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_6),
                    collectionCabinetRackShelfItem7 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_7),
                    collectionCabinetRackShelfItem8 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_8),
                    collectionCabinetRackShelfItem9 = findRequiredView(R.id.collection_cabinet_rack_shelf_item_9),
                    horizontal02PercentGuideLine = findRequiredView(R.id.horizontal_02_percent_guide_line),
                    horizontal08PercentGuideLine = findRequiredView(R.id.horizontal_08_percent_guide_line),
                    horizontal14PercentGuideLine = findRequiredView(R.id.horizontal_14_percent_guide_line),
                    horizontal25PercentGuideLine = findRequiredView(R.id.horizontal_25_percent_guide_line),
                    horizontal30PercentGuideLine = findRequiredView(R.id.horizontal_30_percent_guide_line),
                    horizontal47PercentGuideLine = findRequiredView(R.id.horizontal_47_percent_guide_line),
                    horizontal52PercentGuideLine = findRequiredView(R.id.horizontal_52_percent_guide_line),
                    horizontal69PercentGuideLine = findRequiredView(R.id.horizontal_69_percent_guide_line),
                    horizontal74PercentGuideLine = findRequiredView(R.id.horizontal_74_percent_guide_line),
                    horizontal91PercentGuideLine = findRequiredView(R.id.horizontal_91_percent_guide_line),
                    horizontal96PercentGuideLine = findRequiredView(R.id.horizontal_96_percent_guide_line),
                    horizontal98PercentGuideLine = findRequiredView(R.id.horizontal_98_percent_guide_line),
                    vertical05PercentGuideLine = findRequiredView(R.id.vertical_05_percent_guide_line),
                    vertical07PercentGuideLine = findRequiredView(R.id.vertical_07_percent_guide_line),
                    vertical93PercentGuideLine = findRequiredView(R.id.vertical_93_percent_guide_line),
                    vertical95PercentGuideLine = findRequiredView(R.id.vertical_95_percent_guide_line)
                )
            }

        // Setup empty prize for rack
        setPrizeList(
            listOf(
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED),
                CollectionPrizeModel(prizeHidden = false, collected = false, imageUrl = null, kind = CollectionPrizeType.PRIZE_UNDEFINED)
            )
        )
    }

    /**
     * Read again on every access and never cached. It is null when the binding or the holder is
     * missing, and that skips every slot update.
     */
    private val prizeIndex: IntArray?
        get() = binding?.collectionCabinetRackShelf12ItemHolder?.referencedIds

    /**
     * isOpened=true sets the back, the doors and the locked text to GONE. false sets all three to
     * VISIBLE. The doors lock view is never touched here.
     */
    fun setIsOpened(isOpened: Boolean) {
        binding?.let {
            it.collectionCabinetRackBack.visibility = if (!isOpened) View.VISIBLE else View.GONE
            it.collectionCabinetRackDoors.visibility = if (!isOpened) View.VISIBLE else View.GONE
            it.collectionCabinetLockedText.visibility = if (isOpened) View.GONE else View.VISIBLE
        }
    }

    /**
     * Model i goes to the view whose id is referencedIds[i]. A list longer than that array throws
     * ArrayIndexOutOfBoundsException. A shorter list leaves the remaining slots with their earlier
     * models. Ids that findViewById cannot resolve are skipped.
     */
    fun setPrizeList(prizeList: List<CollectionPrizeModel>) {
        // The twelve placeholders in init reset every slot.
        prizeList.forEachIndexed { index: Int, collectionPrizeModel: CollectionPrizeModel ->
            prizeIndex?.let { array ->
                this.findViewById<CollectionCabinetPrizeItemView>(array[index])
                    ?.setModel(collectionPrizeModel)
            }
        }
    }

    fun setTierCollectionAvailableFrom(tier: String) {
        // The tier string is searched for in the final formatted text so that only its characters
        // get coloured.
        SpannableString(q_2.formattedText("collections_view_locked_title", tier)).run {
            // indexOf finds the first occurrence only. If the tier appears twice, only the first
            // is highlighted.
            val start = this.indexOf(tier)
            // For example, a tier of length 4 found at index 10 gives a span from 10 to 14, with
            // the end exclusive in the text.
            val end = start + tier.length
            // The span is applied only when the tier is found. When it is missing, start is -1 and
            // the text stays uncoloured.
            if (start != -1 && end != -1) {
                // SPAN_INCLUSIVE_INCLUSIVE also colours any text later inserted at either edge of
                // the tier.
                setSpan(
                    ForegroundColorSpan(q_2.color(R.color.giftBoxTextYellow)),
                    start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            // The text is assigned whether or not a span was added, so the caption always updates.
            binding?.collectionCabinetLockedText?.text = this
        }
    }
}
