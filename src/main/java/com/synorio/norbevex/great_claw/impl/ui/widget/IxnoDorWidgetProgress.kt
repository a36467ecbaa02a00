package com.synorio.norbevex.great_claw.impl.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.synorio.norbevex.R

/**
 * A custom view that shows the progress image cropped to a pie-shaped arc
 * whose sweep follows the progress value.
 *
 * @param context The context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view.
 */
class IxnoDorWidgetProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    // The full progress image
    private val progressBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.great_claw_widget_progress)

    // Paint for drawing the arc
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Paint that draws the image only over pixels already drawn by the arc
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the destination alpha, so the image shows only where the arc was painted
        // first; drawing order matters.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Declared before roundedBitmap so the initial crop below reads zero progress and starts as an
     * empty image.
     */
    private var progressValue: Float = 0f

    /**
     * Takes a fraction of a full turn: 0.25 sweeps 90 degrees, 1 the whole circle; the cropped
     * bitmap is rebuilt on every call before redrawing.
     */
    fun setProgressValue(value: Float) {
        progressValue = value
        roundedBitmap = getRoundedCroppedBitmap()
        invalidate()
    }

    // The progress image cropped to the current arc
    private var roundedBitmap: Bitmap? = getRoundedCroppedBitmap()

    /**
     * Returns a new bitmap the size of the source image, holding the image masked to the current
     * arc.
     */
    private fun getRoundedCroppedBitmap(): Bitmap {
        // Create a bitmap with the same size as the original bitmap
        val output = Bitmap.createBitmap(progressBitmap.width, progressBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val verticalMargin = resources.getDimensionPixelSize(R.dimen.great_claw_widget_progress_padding_top)
        val horizontalMargin = resources.getDimensionPixelSize(
            R.dimen.great_claw_widget_progress_padding_horizontal)

        // The oval is inset by the horizontal margin on both sides and by the top margin only; its
        // bottom edge is the bitmap's bottom.
        val rectF = RectF(
            Rect(
            horizontalMargin,
            verticalMargin,
            progressBitmap.width - horizontalMargin,
            progressBitmap.height))

        // Sweep in degrees, e.g. progress 0.5 gives 180; the arc starts at 90 degrees, the bottom
        // of the view, and runs clockwise.
        val endAngle = 360 * progressValue
        canvas.drawArc(rectF, 90f, endAngle, true, arcPaint)

        // Draw the image so that only the part covered by the arc stays visible
        canvas.drawBitmap(progressBitmap, 0f, 0f, bitmapPaint)

        return output
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the cropped progress image
        roundedBitmap?.let {
            // Drawn at the view's origin at bitmap size, without scaling to the view bounds.
            canvas?.drawBitmap(it, 0f, 0f, arcPaint)
        }
        super.onDraw(canvas)
    }
}
