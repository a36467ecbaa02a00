package app.controlpanel

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Writes the animated fraction straight into the layout params horizontal bias.
 */
object ConstraintParamsAnimator: Function2<ConstraintLayout.LayoutParams, Float, Unit> {
    override fun invoke(p1: ConstraintLayout.LayoutParams, p2: Float) {
        p1.horizontalBias = p2
    }
}
