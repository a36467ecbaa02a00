/*
 * A callable that pins the given ConstraintLayout params, top to top of the style's
 * primaryAnchorId and start to start of its secondaryAnchorId.
 */
package com.synorio.norbevex.tooltip.impl

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintParamsUpdater(private val style: AnimatedContentTooltip.TooltipStyle) : (ConstraintLayout.LayoutParams)
        -> Unit {

    // Anchors the tooltip to the constraint targets of its style
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.apply {
            style.anchors.let {
                topToTop = it.primaryAnchorId
                startToStart = it.secondaryAnchorId
            }
        }
    }
}
