package viewutils

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.synorio.norbevex.R

private const val FADE_DURATION = 300L
private const val COLOR_DURATION = 300L

/**
 * Fades the views in or out. Hidden views end GONE when goneWhenHidden, else INVISIBLE; views
 * already in the asked state are left alone.
 */
fun animateFadeVisibility(visible: Boolean, goneWhenHidden: Boolean, vararg views: View) {
    for (view in views) {
        view.animate().cancel()
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(FADE_DURATION).start()
        } else if (view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
                view.visibility = if (goneWhenHidden) View.GONE else View.INVISIBLE
            }.start()
        }
    }
}

/**
 * An animator (not started) that fades the views out over the duration and then makes them GONE,
 * with their alpha back at 1 so that showing them again needs only the visibility.
 */
fun createHideAnimator(duration: Long, views: List<View>): ValueAnimator =
    ValueAnimator.ofFloat(1f, 0f).setDuration(duration).apply {
        addUpdateListener { animator -> views.forEach { it.alpha = animator.animatedValue as Float } }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                views.forEach {
                    it.visibility = View.GONE
                    it.alpha = 1f
                }
            }
        })
    }

/** Tints the image from white down to the dimmed colour. */
fun ImageView.showDimmedColorSmoothly() =
    animateTint(Color.WHITE, ContextCompat.getColor(context, R.color.white_dimmed_by_75_percent))

/** Tints the image from the dimmed colour back up to white. */
fun ImageView.showWhiteColorSmoothly() =
    animateTint(ContextCompat.getColor(context, R.color.white_dimmed_by_75_percent), Color.WHITE)

private fun ImageView.animateTint(from: Int, to: Int) {
    ValueAnimator.ofArgb(from, to).setDuration(COLOR_DURATION).apply {
        addUpdateListener { setColorFilter(it.animatedValue as Int, PorterDuff.Mode.MULTIPLY) }
    }.start()
}

/** Makes [listener] the animator's only update listener, so a reused animator never runs two. */
fun setUpdateListener(animator: ValueAnimator, listener: ValueAnimator.AnimatorUpdateListener) {
    animator.removeAllUpdateListeners()
    animator.addUpdateListener(listener)
}
