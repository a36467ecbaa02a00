/*
 * Shows one milestone checkpoint as an image with text and marks it completed by toggling its
 * selected state. Construction inflates the layout and fails if either child is missing.
 */
package com.synorio.norbevex.util.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import app.ui.binding2.FrameIconBinding

class CalendarMilestoneItemView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    val binding: FrameIconBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_calendar_milestone_item, this, false)
        addView(view)
        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireView(id: Int): T =
            (ViewBindings.findChildViewById<View>(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val checkpointImage = requireView<ImageView>(R.id.calendar_milestone_item_checkpoint_image)
        val checkpointText = requireView<AppCompatTextView>(R.id.calendar_milestone_item_checkpoint_text)
        val layout = view as FrameLayout
        // The layout root goes into the binding both as its root and as its last view.
        binding = FrameIconBinding(layout, checkpointImage, checkpointText, layout)
    }

    /**
     * Selected state lets a state-list drawable or color on that view switch its look. Passing
     * false restores the unselected look.
     */
    fun setCompleted(isCompleted: Boolean) {
        binding.ivActiveBoostLabel.isSelected = isCompleted
    }
}
