/*
 * Inflates the golden gift box layout as the only child of this ConstraintLayout and binds its
 * child views once, during construction. After that, two setters drive the box. One switches the
 * glow and the backlight together through ViewUtils. The other loads a background image URL into
 * the background view. Construction fails if the layout lacks any bound id.
 */
package com.synorio.norbevex.ui.collection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synorio.norbevex.R
import databinding.CollectionCabinetGoldenGiftBoxBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import util.ViewUtils

// Finds a required child view, throwing when the layout lacks it
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findRequiredView(id: Int): T {
    // The lookup searches this view's children for the id and yields null when no child has it.
    val view: View? = ViewFinder.findChildViewById(this, id)
    // The cast to T is unchecked because of type erasure, so a view of the wrong type fails where
    // the caller stores it, not here.
    return view as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

/**
 * Needs a Context and an optional AttributeSet, so it can be created from XML. The default style
 * attribute is fixed at 0.
 */
class CollectionCabinetGoldenGiftBoxView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, 0) {

    /**
     * Stays null until the init block has run, which is why setBackground reads it with a safe
     * call.
     */
    private var binding: CollectionCabinetGoldenGiftBoxBinding? = null
        set(value) {
            field = value
        }

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes one child view. The root must be a ConstraintLayout, or the cast below
        // throws during construction.
        LayoutInflater.from(context)
            .inflate(R.layout.view_collection_cabinet_gift_box_icon, this, false)
            .also { addView(it) }
            .apply {
                // Each findRequiredView throws NullPointerException naming the missing resource,
                // so any of these fourteen ids absent from the layout aborts creating the view.
                binding = CollectionCabinetGoldenGiftBoxBinding(
                    root = this as ConstraintLayout,
                    collectionCabinetGoldenGiftBoxBackground = findRequiredView(R.id.collection_cabinet_golden_gift_box_background),
                    collectionCabinetGoldenGiftboxIconBacklight = findRequiredView(R.id.collection_cabinet_golden_giftbox_icon_backlight),
                    collectionCabinetGoldenGiftboxIconGlow = findRequiredView(R.id.collection_cabinet_golden_giftbox_icon_glow),
                    horizontal20PercentGuideLine = findRequiredView(R.id.horizontal_20_percent_guide_line),
                    horizontal50PercentGuideLine = findRequiredView(R.id.horizontal_50_percent_guide_line),
                    horizontal52PercentGuideLine = findRequiredView(R.id.horizontal_52_percent_guide_line),
                    horizontal79PercentGuideLine = findRequiredView(R.id.horizontal_79_percent_guide_line),
                    vertical15PercentGuideLine = findRequiredView(R.id.vertical_15_percent_guide_line),
                    vertical25PercentGuideLine = findRequiredView(R.id.vertical_25_percent_guide_line),
                    vertical64PercentGuideLine = findRequiredView(R.id.vertical_64_percent_guide_line),
                    vertical75PercentGuideLine = findRequiredView(R.id.vertical_75_percent_guide_line),
                    vertical80PercentGuideLine = findRequiredView(R.id.vertical_80_percent_guide_line),
                    vertical85PercentGuideLine = findRequiredView(R.id.vertical_85_percent_guide_line)
                )
            }
    }

    /**
     * Works on the binding passed in rather than the stored field, so the caller must supply it.
     * The glow and the backlight always change visibility together.
     */
    fun setGlowVisible(binding: CollectionCabinetGoldenGiftBoxBinding, isVisible: Boolean) {
        binding.run {
            ViewUtils.setVisible(
                isVisible,
                false,
                collectionCabinetGoldenGiftboxIconGlow,
                collectionCabinetGoldenGiftboxIconBacklight)
        }
    }

    /**
     * Does nothing when the binding is null. The URL, which may be null, goes straight to
     * ViewUtils.loadImage with a null third argument.
     */
    fun setBackground(backgroundUrl: String?) {
        binding?.collectionCabinetGoldenGiftBoxBackground?.let {
            ViewUtils.loadImage(it, backgroundUrl, null)
        }
    }
}
