package app.selnozo

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Updates the `dimensionRatio` of the given [ConstraintLayout.LayoutParams]:
 * "299:58" when the flag is set, "299:100" otherwise.
 */
internal class ConstraintRatioUpdater(
    private val isRatioEnabled: Boolean,
) : (ConstraintLayout.LayoutParams) -> Unit {

    override fun invoke(layoutParams: ConstraintLayout.LayoutParams) {
        // The width part, 299, is shared, so the flag only changes the height part: 58 when set,
        // 100 otherwise.
        layoutParams.dimensionRatio = if (isRatioEnabled) "299:58" else "299:100"
    }
}
