/*
 * Function object that writes a float into the vertical bias of ConstraintLayout params.
 */
package calendar.ui

import androidx.constraintlayout.widget.ConstraintLayout

object VerticalBiasSetter : Function2<ConstraintLayout.LayoutParams, Float, Unit> {
    override fun invoke(params: ConstraintLayout.LayoutParams, value: Float) {
        params.verticalBias = value
    }
}
