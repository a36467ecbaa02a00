/*
 * Shared function object that writes the given value into the guidePercent field of
 * ConstraintLayout params.
 */
package app.reward

import androidx.constraintlayout.widget.ConstraintLayout

object ConstraintParamSetter : (ConstraintLayout.LayoutParams, Float) -> Unit {

    override fun invoke(params: ConstraintLayout.LayoutParams, value: Float) {
        params.guidePercent = value
    }
}
