/*
 * Draws a text view's text with an outline. The normal TextView draw runs with the text color set
 * to transparent, and then each laid-out line is drawn twice through the view's own paint: first
 * as a stroke in outlineColor, then as a fill in the text color saved at the start of the draw.
 * The constructor reads the outline color and stroke width from styled attributes. The drawing
 * flag makes the color changes inside onDraw skip the overridden invalidate, while the public
 * setters store a value and then request a redraw.
 */
package com.fenvivia.androidapi.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jj.Styleables

class OutlineTextView : AppCompatTextView {

    // Set while onDraw runs so that the color changes made there do not trigger a redraw.
    @JvmField
    var drawing = false
    /**
     * Text color captured at the start of onDraw and used for the fill pass.
     */
    @JvmField
    var savedTextColor = 0
    @JvmField
    var outlineColor = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        android.R.attr.textViewStyle
    ) {
        // If a NoSuchFieldException is thrown, it is swallowed and the outline color and stroke
        // width keep their prior values.
        try {
            val typedArray = context.obtainStyledAttributes(
                attributeSet, Styleables.OutTextView
            )
            // The attribute indices are positions in Styleables.OutTextView: 0 is the outline
            // color and 1 is the stroke width.
            outlineColor = typedArray.getColor(0, DEFAULT_OUTLINE_COLOR)
            setOutlineStrokeWidth(
                typedArray.getDimensionPixelSize(
                    1,
                    DEFAULT_OUTLINE_STROKE_WIDTH_DIP
                ).toFloat()
            )
            typedArray.recycle()
        } catch (e: NoSuchFieldException) {
        }
    }

    /**
     * The stroke width only affects the STROKE pass, because the FILL style ignores it.
     */
    private fun setOutlineStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun drawPaddedText(text: String, x: Float, y: Float, canvas: Canvas) {
        // Layout coordinates start inside the padding, so the total left and top padding is added
        // to place the text where TextView would draw it.
        canvas.drawText(text, x + totalPaddingLeft, y + totalPaddingTop, paint)
    }

    override fun invalidate() {
        if (!drawing) {
            super.invalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        drawing = true
        savedTextColor = currentTextColor
        // With transparent text, super.onDraw still draws everything else while the text itself
        // stays invisible until the passes below.
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)

        var lineCount = layout.lineCount
        val maxLineCount = maxLines
        if (lineCount > maxLineCount) {
            lineCount = maxLineCount
        }
        for (counterI in 0 until lineCount) {
            val line = text.subSequence(
                layout.getLineStart(counterI),
                layout.getLineEnd(counterI)
            ).toString()
            val lineLeft = layout.getLineLeft(counterI)
            val lineBaseline = layout.getLineBaseline(counterI).toFloat()
            // The stroke is drawn before the fill so that the fill covers the inner half of the
            // stroke.
            paint.style = Paint.Style.STROKE
            paint.color = outlineColor
            setTextColor(outlineColor)
            drawPaddedText(line, lineLeft, lineBaseline, canvas)
            paint.style = Paint.Style.FILL
            paint.color = savedTextColor
            setTextColor(savedTextColor)
            drawPaddedText(line, lineLeft, lineBaseline, canvas)
        }
        // Cleared so that invalidate calls made outside onDraw reach super again.
        drawing = false
    }

    /**
     * The new width takes effect on the next draw, which invalidate schedules.
     */
    fun setOutlineWidth(width: Float) {
        setOutlineStrokeWidth(width)
        invalidate()
    }

    fun setOutlineColor(color: Int) {
        outlineColor = color
        invalidate()
    }

    companion object {
        private const val DEFAULT_OUTLINE_COLOR = 0
        private const val DEFAULT_OUTLINE_STROKE_WIDTH_DIP = 0
    }
}
