/*
 * Draws a circle whose colour, while pulsing, moves between red and black and back every 500 ms
 * without end. Circle geometry is recomputed on every layout pass from the view's width. Detaching
 * from the window cancels the animator, so no pulse keeps running for a removed view.
 */
package app.machine.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.synorio.norbevex.R

open class PulseCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    protected val animator = ValueAnimator.ofObject(
        ArgbEvaluator(),
        Color.RED,
        Color.BLACK
    ).apply {
        duration = 500
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    private val padding = context.resources.getDimension(R.dimen.common_2dp)

    private val paint = Paint().apply {
        // Green shows until a pulse starts; after stopPulse the last animated colour remains.
        color = Color.GREEN
        isAntiAlias = true
    }

    var radius = 0f
    var centerXY = 0f

    final override fun onDetachedFromWindow() {
        animator.removeAllListeners()
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(centerXY, centerXY, radius, paint)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerXY = width.toFloat() / 2
        // With a width of 60 px and padding of 2 px, the centre is 30 and the radius 28.
        radius = centerXY - padding
    }

    /** Starts the colour pulse; a second call while it runs changes nothing. */
    fun startPulse() {
        if (animator.isStarted) return
        // stopPulse removes this update listener, so a stop followed by a start leaves one
        // listener from this method.
        animator.addUpdateListener { applyAnimatedColor(this, it) }
        animator.start()
    }

    /** Stops the pulse and drops its listener, leaving the last colour drawn. */
    fun stopPulse() {
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    companion object {
        /**
         * Being static, it can be called from Java without an instance.
         */
        @JvmStatic
        fun applyAnimatedColor(circleView: PulseCircleView, animator: ValueAnimator) {
            // ArgbEvaluator yields packed ARGB Int values, so the cast matches what the animator
            // produces.
            val color = animator.animatedValue as Int
            circleView.setColor(color)
        }
    }
}
