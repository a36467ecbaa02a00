package app.reward

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.functions.Function2

object ConstraintParamSetter2 : Function2<ConstraintLayout.LayoutParams, Float, Unit> {
    /**
     * Writes the animated value to c for the vertical guide animation.
     */
    override fun invoke(view: ConstraintLayout.LayoutParams, value: Float) {
        view.guidePercent = value
    }
}
