/*
 * Shows or hides the top frame per the boolean; skipped when the binding is null.
 */
package app.prize

import android.view.View

/** Updates top frame visibility. */
class PrizeVisibilityUpdater(private val fragment: PrizeFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding?.frameTop?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
