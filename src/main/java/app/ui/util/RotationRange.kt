package app.ui.util

import android.view.animation.Animation
import android.widget.ImageView

/**
 * The turn ViewAnimations.startRotation plays: one full turn clockwise (CW) or counterclockwise
 * (CCW).
 */
enum class RotationRange(val fromDegrees: Float, val toDegrees: Float) {
    CW(0f, 360f),
    CCW(360f, 0f),
}

/** The rotation direction, under the name the beam animations use. */
typealias RotationDirection = RotationRange

/** The rotation direction, under the name the calendar animations use. */
typealias Direction = RotationRange

/** Rotates the image around its center (see ViewAnimations.startRotation). */
fun ImageView.startRotation(
    rotation: RotationRange,
    duration: Long? = null,
    repeatCount: Int = Animation.INFINITE,
) {
    val view = this
    with(ViewAnimations) { view.startRotation(rotation, duration, repeatCount) }
}
