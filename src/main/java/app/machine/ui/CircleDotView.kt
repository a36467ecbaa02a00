/*
 * Draws a filled, anti-aliased circle centred in the view, red until setColor changes the colour
 * and triggers a redraw.
 */
package app.machine.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.synorio.norbevex.R

class CircleDotView(context: Context) : View(context, null, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.RED  // Default color
    }

    init {
        // Force software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()  // Request redraw
    }

    override fun onDraw(canvas: Canvas) {
        val center = (width / 2).toFloat()
        // Centre and radius come from width alone, so the view is treated as square: if the width
        // is 100 px and common_2dp resolves to 2 px, the radius is 48.
        val radius = center - resources.getDimension(R.dimen.common_2dp)
        canvas.drawCircle(center, center, radius, paint)
    }
}
