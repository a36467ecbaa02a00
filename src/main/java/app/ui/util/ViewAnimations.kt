/*
 * Builds view animations, mostly as factories that return an unstarted animator for the caller to
 * start or combine. The scale wrappers lead to animateScale, single-view fades lead to
 * animateAlpha, the ListCtor fades lead to animateAlphaList, and layout-parameter changes lead to
 * animateCtorList. The list builders use one ValueAnimator whose update listener writes the same
 * value to every view on each frame. ImageView.startRotation instead starts a view Animation
 * itself, and the AnimationDrawable extensions total and release frames.
 */
package app.ui.util

import android.animation.Animator
import animations.animateAlphaDefault
import animations.animateAlphaFixed
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardBoxView

/**
 * Lightweight helpers for creating common view animations.
 */
object ViewAnimations {
    /**
     * These scale steps overshoot, going from half size up to 1.1 and settling at 1.
     */
    val defaultScales: FloatArray = floatArrayOf(0.5f, 1.1f, 1f)

    /**
     * This animates scaleX and scaleY from 0 to 1, not alpha, so the view grows from nothing to
     * full size.
     */
    fun fadeInScale(view: View, duration: Long): ObjectAnimator =
        animateScaleValues(view, 0f, 1f, duration = duration)

    fun fadeOutScale(view: View, duration: Long): ObjectAnimator =
        animateScaleValues(view, 1f, 0f, duration = duration)

    // Scales from 1 to the given scale and back to 1
    fun fluctuateScale(view: View, scale: Float, duration: Long): ObjectAnimator {
        val values = floatArrayOf(1f, scale, 1f)
        return animateScaleXY(view, values, values, duration)
    }

    fun animateScale(
        view: View,
        scaleX: FloatArray,
        scaleY: FloatArray,
        duration: Long,
        startDelay: Long
    ): ObjectAnimator {
        // The names resolve to the view's setScaleX and setScaleY, and each array's values are
        // spaced evenly over the duration, so the X and Y arrays may differ in length.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", *scaleX),
            PropertyValuesHolder.ofFloat("scaleY", *scaleY)
        ).apply {
            this.duration = duration
            this.startDelay = startDelay
        }
    }

    
    /**
     * Because values is vararg, duration must be passed by name, and the same values drive both
     * axes.
     */
    fun animateScaleValues(
        view: View,
        vararg values: Float,
        duration: Long
    ): ObjectAnimator {
        return animateScale(view, values, values, duration, 0L)
    }

    fun animateScaleXY(
        view: View,
        scaleX: FloatArray,
        scaleY: FloatArray,
        duration: Long
    ): ObjectAnimator {
        return animateScale(view, scaleX, scaleY, duration, 0L)
    }

    fun animateAlpha(
        view: View,
        vararg values: Float,
        duration: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, *values).apply {
            this.duration = duration
            this.startDelay = 0L
            // This replaces the default ease-in-out timing, so opacity changes at a constant rate;
            // for example, halfway through a fade from 0 to 1 the alpha is 0.5.
            interpolator = LinearInterpolator()
        }
    }

    fun fadeInAlpha(view: View, duration: Long): ObjectAnimator =
        animateAlpha(view, 0f, 1f, duration = duration)

    fun fadeOutAlpha(view: View, duration: Long): ObjectAnimator =
        animateAlpha(view, 1f, 0f, duration = duration)

    fun animateAlphaList(
        views: List<View>,
        vararg values: Float,
        duration: Long
    ): ValueAnimator =
        ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
            startDelay = 0L
            interpolator = LinearInterpolator()
            // One animator drives every view, so all views share the same alpha on each frame; the
            // cast holds because ofFloat yields Float values.
            addUpdateListener {
                val value = it.animatedValue as Float
                views.forEach { view -> view.alpha = value }
            }
        }

    /**
     * Duration comes first here, unlike in animateAlphaList, and every view fades from 1 to 0
     * together.
     */
    fun fadeOutListCtor(
        duration: Long,
        views: List<View>
    ): ValueAnimator = animateAlphaList(views, 1f, 0f, duration = duration)

    fun fadeInListCtor(
        duration: Long,
        views: List<View>
    ): ValueAnimator = animateAlphaList(views, 0f, 1f, duration = duration)

    /** Fades all the views out together over the duration. */
    fun fadeOutList(duration: Long, views: List<View>): Animator = animations.fadeOutList(duration, views)

    /** Fades all the views in together over the duration. */
    fun fadeInList(duration: Long, views: List<View>): Animator = animations.fadeInList(duration, views)

    fun AnimationDrawable.totalFrameDuration(): Long {
        // Sums each frame's duration; for example, three frames of 100 ms give 300, and an empty
        // drawable gives 0.
        var total = 0
        for (i in 0 until numberOfFrames) total += getDuration(i)
        return total.toLong()
    }

    /**
     * Only BitmapDrawable frames are freed and detached, and the drawable must not be drawn
     * afterwards because recycled bitmaps cannot be drawn.
     */
    fun AnimationDrawable.recycleFrames() {
        for (i in 0 until numberOfFrames) {
            val frame = getFrame(i)
            if (frame is BitmapDrawable) {
                frame.bitmap.recycle()
                frame.callback = null
            }
        }
        callback = null
    }

    // Animate ConstraintLayout LayoutParams properties through the given action
    fun animateCtor(
        view: View,
        vararg values: Float,
        duration: Long,
        action: (ConstraintLayout.LayoutParams, Float) -> Unit
    ): ValueAnimator = animateCtorList(
        listOf(view),
        *values,
        duration = duration,
        action = action
    )

    fun animateCtorList(
        views: List<View>,
        vararg values: Float,
        duration: Long,
        action: (ConstraintLayout.LayoutParams, Float) -> Unit
    ): ValueAnimator =
        ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
            startDelay = 0L
            interpolator = LinearInterpolator()
            addUpdateListener {
                views.forEach { view ->
                    val lp = view.layoutParams as ConstraintLayout.LayoutParams
                    action(lp, it.animatedValue as Float)
                    // Reassigning the layoutParams requests a new layout, which changing the
                    // fields of lp alone would not do.
                    view.layoutParams = lp
                }
            }
        }

    fun animateViewCtor(
        view: CalendarMilestoneRewardBoxView,
        vararg values: Float,
        duration: Long
    ): ValueAnimator {
        return animateViewsCtor(
            listOf(view),
            *values,
            duration = duration
        )
    }

    fun animateViewsCtor(
        views: List<View>,
        vararg values: Float,
        duration: Long
    ): ValueAnimator {
        // Each value becomes horizontalBias, where 0 holds the view at its start constraint, 1 at
        // its end and 0.5 at the center; for example, 0f, 1f slides it across.
        return animateCtorList(
            views,
            *values,
            duration = duration
        ) { params, value ->
            params.horizontalBias = value
        }
    }

    /** The same rotation as [startRotation], for callers that pass the image. */
    @JvmName("startRotationOf")
    fun startRotation(
        view: ImageView,
        rotation: RotationRange,
        durationMillis: Long? = null,
        repeatCount: Int = Animation.INFINITE
    ) = view.startRotation(rotation, durationMillis, repeatCount)

    /** Fades the view in to full opacity (animations.animateAlphaDefault). */
    fun animateAlphaDefault(view: View, duration: Long): Animator = view.animateAlphaDefault(duration)

    /** Fades the view to the dimmed opacity (animations.animateAlphaFixed). */
    fun animateAlphaFixed(view: View, duration: Long): Animator = view.animateAlphaFixed(duration)

    // Rotates the image around its center; repeats forever unless a repeat count is given
    fun ImageView.startRotation(
        rotation: RotationRange,
        duration: Long? = null,
        repeatCount: Int = Animation.INFINITE
    ) {
        // A pivot at 0.5 of the view's own size turns it about its center; only the drawing
        // rotates, and the view's rotation property is unchanged.
        val animation: Animation = RotateAnimation(
            rotation.fromDegrees,
            rotation.toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.interpolator = LinearInterpolator()
        // Without a duration, one pass from fromDegrees to toDegrees takes 45 seconds, and RESTART
        // jumps back to fromDegrees on each repeat.
        animation.duration = duration ?: 45000L
        animation.repeatCount = repeatCount
        animation.repeatMode = Animation.RESTART
        startAnimation(animation)
    }

    /**
     * The returned animator is unstarted and sets rotation in degrees over 990 ms; for example,
     * 0f, 360f makes one full turn.
     */
    fun startSpin(view: View, vararg values: Float): ValueAnimator = ValueAnimator.ofFloat(*values).apply {
        duration = 990L
        addUpdateListener { anim ->
            val angle = anim.animatedValue as Float
            view.rotation = angle
        }
    }

    fun animateRepeating(
        view: View,
        vararg values: Float,
        duration: Long,
        repeatMode: Int = ValueAnimator.REVERSE,
        repeatCount: Int = 0
    ): ValueAnimator = ValueAnimator.ofFloat(*values).apply {
        this.duration = duration
        this.repeatMode = repeatMode
        // With the default repeatCount of 0 it plays once and REVERSE has no effect; for example,
        // 1f, 1.2f with count 1 grows, then shrinks back over twice the duration.
        this.repeatCount = repeatCount
        addUpdateListener { anim ->
            val value = anim.animatedValue as Float
            view.scaleX = value
            view.scaleY = value
        }
    }

    /** Moves the view sideways by [offsets] (px) over [duration] ms, repeating: a horizontal shake. */
    @JvmName("animateRepeatingOffsets")
    fun animateRepeating(
        view: View,
        offsets: FloatArray,
        duration: Long,
        repeatMode: Int = ValueAnimator.REVERSE,
        repeatCount: Int = 0
    ): ValueAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *offsets).apply {
        this.duration = duration
        this.repeatMode = repeatMode
        // The offsets are relative to the laid-out position, and repeatMode only matters once
        // repeatCount is above 0.
        this.repeatCount = repeatCount
    }

    // Keyframe-based scale animation
    fun animateScaleKeyframes(
        viewToAnimate: View,
        vararg scaleXYFrames: Keyframe,
        duration: Long,
    ): ObjectAnimator {
        // The same keyframes drive both axes, so the aspect ratio holds; a keyframe at fraction
        // 0.5 with value 1.2 peaks halfway through.
        return ObjectAnimator.ofPropertyValuesHolder(
            viewToAnimate,
            PropertyValuesHolder.ofKeyframe("scaleX", *scaleXYFrames),
            PropertyValuesHolder.ofKeyframe("scaleY", *scaleXYFrames)
        ).apply {
            this.duration = duration
            this.startDelay = 0L
        }
    }
}

/** Scales the view evenly on both axes through [values] over [duration] ms. */
fun View.animateScaleUniform(values: FloatArray, duration: Long): ObjectAnimator =
    ViewAnimations.animateScaleXY(this, values, values, duration)
