/*
 * Builds a self-contained cabinet panel: the constructor inflates a layout, attaches it as this
 * view's child, binds its named children into a CollectionCabinetBinding, sets the reward title
 * text and wires the collect-reward button. The button reads the collectClickListener field only
 * when clicked, so setCollectClickListener can be called at any time after construction and the
 * most recent lambda is the one invoked.
 */
package com.synorio.norbevex.ui.collection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.synorio.norbevex.R
import databinding.CollectionCabinetBinding

/**
 * Only the two-argument constructor exists, the form that XML inflation calls, and the default
 * style attribute is fixed at 0.
 */
class CollectionCabinetView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init and non-null after construction succeeds; callers reach the child
     * views through it.
     */
    var binding: CollectionCabinetBinding? = null

    /**
     * Starts as a no-op, so a tap before any listener is set does nothing.
     */
    private var collectClickListener: () -> Unit = {}

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view,
        // which the cast to ConstraintLayout below relies on; addView then makes that root the
        // single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_collection_cabinet, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails with its resource name when it is missing
        fun <T : View> requiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional and must follow the binding constructor's parameter order, with
        // each T inferred from the matching parameter type; any missing id throws here, so
        // construction fails rather than leaving a partly bound view.
        binding = CollectionCabinetBinding(
            view as ConstraintLayout,
            requiredView(R.id.collection_cabinet_bottom_bg),
            requiredView(R.id.collection_cabinet_completed_state_label),
            requiredView(R.id.collection_cabinet_gift_box_shadow),
            requiredView(R.id.collection_cabinet_gift_box_sparks),
            requiredView(R.id.collection_cabinet_golden_giftbox_icon),
            requiredView(R.id.collection_cabinet_left_bg),
            requiredView(R.id.collection_cabinet_logo),
            requiredView(R.id.collection_cabinet_progress),
            requiredView(R.id.collection_cabinet_rack),
            requiredView(R.id.collection_cabinet_reward_amount_text),
            requiredView(R.id.collection_cabinet_reward_frame),
            requiredView(R.id.collection_cabinet_reward_frame_shadow),
            requiredView(R.id.collection_cabinet_reward_frame_sparks),
            requiredView(R.id.collection_cabinet_reward_title_text),
            requiredView(R.id.collection_cabinet_reward_type_image),
            requiredView(R.id.collection_cabinet_right_bg),
            requiredView(R.id.collection_collect_reward_button),
            requiredView(R.id.collection_timer),
            requiredView(R.id.horizontal_05_percent_guide_line),
            requiredView(R.id.horizontal_08_percent_guide_line),
            requiredView(R.id.horizontal_10_percent_guide_line),
            requiredView(R.id.horizontal_19_percent_guide_line),
            requiredView(R.id.horizontal_20_percent_guide_line),
            requiredView(R.id.horizontal_23_percent_guide_line),
            requiredView(R.id.horizontal_25_percent_guide_line),
            requiredView(R.id.horizontal_26_percent_guide_line),
            requiredView(R.id.horizontal_79_percent_guide_line),
            requiredView(R.id.horizontal_80_percent_guide_line),
            requiredView(R.id.horizontal_83_percent_guide_line),
            requiredView(R.id.horizontal_90_percent_guide_line),
            requiredView(R.id.vertical_03_percent_guide_line),
            requiredView(R.id.vertical_08_percent_guide_line),
            requiredView(R.id.vertical_09_percent_guide_line),
            requiredView(R.id.vertical_10_percent_guide_line),
            requiredView(R.id.vertical_16_percent_guide_line),
            requiredView(R.id.vertical_20_percent_guide_line),
            requiredView(R.id.vertical_32_percent_guide_line),
            requiredView(R.id.vertical_35_percent_guide_line),
            requiredView(R.id.vertical_37_percent_guide_line),
            requiredView(R.id.vertical_52_percent_guide_line),
            requiredView(R.id.vertical_63_percent_guide_line),
            requiredView(R.id.vertical_65_percent_guide_line),
            requiredView(R.id.vertical_70_percent_guide_line),
            requiredView(R.id.vertical_76_percent_guide_line),
            requiredView(R.id.vertical_80_percent_guide_line),
            requiredView(R.id.vertical_84_percent_guide_line),
            requiredView(R.id.vertical_90_percent_guide_line),
            requiredView(R.id.vertical_91_percent_guide_line),
            requiredView(R.id.vertical_97_percent_guide_line)
        )

        // binding was just assigned, so this block always runs at this point.
        binding?.run {
            collectionCabinetRewardTitleText.text = q_2.text("collections_view_reward_title")
            // The lambda looks up the field on every click instead of capturing the current
            // listener, so a later setCollectClickListener still takes effect.
            collectionCollectRewardButton.setOnClickListener { collectClickListener() }
        }
    }

    /**
     * Holds one listener at a time; each call replaces the previous one.
     */
    fun setCollectClickListener(collectClickListener: () -> Unit) {
        this.collectClickListener = collectClickListener
    }
}
