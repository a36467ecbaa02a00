/*
 * Sets the given constraint layout params' vertical bias to 0.15, placing the view near the top.
 */
package app.reward

import androidx.constraintlayout.widget.ConstraintLayout

object BiasSetter : Function1<ConstraintLayout.LayoutParams, Unit> {
    override fun invoke(view: ConstraintLayout.LayoutParams) {
        view.verticalBias = 0.15f
    }
}
