/*
 * Draws the inherited circle, then a 1dp grey anti-aliased ring over it. It also retargets the
 * inherited animator to move between the pink and grey color ints.
 */
package com.synorio.norbevex.util.view.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import compat.ContextDrawables as a_2
import com.synorio.norbevex.R
import app.machine.ui.PulseCircleView

class StrokedDotView(context: Context, attrs: AttributeSet?): PulseCircleView(context, attrs, 0) {

    private val paint2: Paint

    init {
        paint2 = Paint()
        paint2.style = Paint.Style.STROKE
        paint2.color = a_2.getColor(context, R.color.colorMachineDotGrey)
        paint2.strokeWidth = context.resources.getDimension(R.dimen.common_1dp)
        paint2.isAntiAlias = true

        val aColors = intArrayOf(
            a_2.getColor(context, R.color.colorMachineDotPink),
            a_2.getColor(context, R.color.colorMachineDotGrey))

        animator.setIntValues(*aColors)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring is drawn after super, so it sits on top of the fill, using the same center and
        // radius.
        canvas.drawCircle(centerXY, centerXY, radius, paint2)
    }
}
