package selnozo

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Writes the animated value straight into the guideline's percent each frame.
 */
object GuidePercentSetter : Function2<ConstraintLayout.LayoutParams, Float, Unit> {
    override fun invoke(params: ConstraintLayout.LayoutParams, value: Float) {
        params.guidePercent = value
    }
}
