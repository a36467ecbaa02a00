/*
 * Inflates the foreground-effect layout into this frame and fails construction if the required
 * skin image view is missing from it.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel.bradera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.synorio.norbevex.R

class MachineControlSkinForegroundEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_machine_control_skin_foreground_effect_view,
            this,
            false
        )
        addView(root)

        // A missing view throws at construction instead of failing later, and the message carries
        // the resource name of the ID.
        if (root.findViewById<ImageView>(R.id.machine_view_control_panel_foreground_effect_skin_item_1) == null) {
            val resourceName = root.resources
                .getResourceName(R.id.machine_view_control_panel_foreground_effect_skin_item_1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
