/*
 * Setter passed to animateConstraintParams; it writes each animated value into a guideline's
 * guidePercent.
 */
package app.reward

import androidx.constraintlayout.widget.ConstraintLayout

object ConstraintParamSetter2 : Function2<ConstraintLayout.LayoutParams, Float, Unit> {
    override fun invoke(view: ConstraintLayout.LayoutParams, value: Float) {
        view.guidePercent = value
    }
}
