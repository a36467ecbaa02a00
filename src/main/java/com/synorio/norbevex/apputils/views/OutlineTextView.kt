/*
 * Draws outlined text by hiding the TextView's own glyphs and redrawing each line twice with its
 * paint. The first pass strokes the line in the outline colour, and the second fills it in the
 * original text colour. onDraw sets a flag for its whole run that turns invalidate into a no-op,
 * because its colour swaps would otherwise request more frames. Outline colour and width come from
 * XML, and their setters redraw the view.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R.styleable as PairFactory
import app.ui.util.applyTextState

open class OutlineTextView : AppCompatTextView {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private var isDrawingOutline: Boolean = false

    @ColorInt
    private var outlineColor: Int = 0

    @ColorInt
    private var originalTextColor: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.textViewStyle) : super(context, attrs, defStyleAttr) {
        try {
            // Attribute 0 gives the outline colour, transparent by default, and attribute 1 gives
            // the stroke width in pixels, 0 by default.
            val array = context.obtainStyledAttributes(attrs, PairFactory.OutTextView)
            outlineColor = array.getColor(0, Color.TRANSPARENT)
            setOutlineStrokeWidth(array.getDimensionPixelSize(1, 0).toFloat())
            array.recycle()
        } catch (e: NoSuchFieldException) {
        }
    }

    private fun setOutlineStrokeWidth(strokeWidth: Float) {
        // The width is set on the shared text paint, so it affects only the STROKE pass in onDraw.
        paint.strokeWidth = strokeWidth
    }

    /**
     * setTextColor calls invalidate, so without this guard each colour swap in onDraw would queue
     * another redraw.
     */
    final override fun invalidate() {
        if (isDrawingOutline) {
            //if the method is triggered during the outline drawing, ignore it
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawingOutline = true
        originalTextColor = currentTextColor
        //hide the default rendering; every line is drawn again below with its outline
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        // Lines past maxLines are not redrawn, so a 3-line layout with maxLines 2 draws 2 lines.
        val lineCount = if (layout.lineCount > maxLines) maxLines else layout.lineCount
        for (i in 0 until lineCount) {
            val line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString()
            val lineXOffset = layout.getLineLeft(i)
            val lineBaseOffset = layout.getLineBaseline(i).toFloat()
            paint.style = Paint.Style.STROKE
            paint.color = outlineColor
            setTextColor(outlineColor)
            // Layout positions are relative to the text area, so the total padding is added. The
            // fill drawn next covers the inner half of the stroke.
            canvas.drawText(line, totalPaddingLeft + lineXOffset, (totalPaddingTop + lineBaseOffset).toFloat(), paint)
            paint.style = Paint.Style.FILL
            paint.color = originalTextColor
            setTextColor(originalTextColor)
            canvas.drawText(line, totalPaddingLeft + lineXOffset, (totalPaddingTop + lineBaseOffset).toFloat(), paint)
        }
        isDrawingOutline = false
    }

    fun setOutlineColor(@ColorInt outlineColor: Int) {
        this.outlineColor = outlineColor
        invalidate()
    }

    fun setOutlineWidth(outlineWidth: Float) {
        setOutlineStrokeWidth(outlineWidth)
        invalidate()
    }

    /**
     * ACTION_DOWN uses the normal outline and ACTION_UP and ACTION_CANCEL the selected one. Any
     * other state keeps the current outline colour.
     */
    object OutlineStyleHelper {
        @JvmStatic
        fun applyOutlineStyle(
            state: Int,
            textStyle: Int,
            textColor: Int,
            @ColorInt outlineColorOnSelected: Int,
            @ColorInt outlineColorNormal: Int,
            textView: OutlineTextView
        ) {
            // applyTextState runs for every state, and only the listed actions change the outline.
            textView.applyTextState(state, textStyle, textColor)
            when (state) {
                MotionEvent.ACTION_DOWN -> textView.setOutlineColor(outlineColorNormal)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> textView.setOutlineColor(outlineColorOnSelected)
            }
        }
    }
}
