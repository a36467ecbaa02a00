/*
 * Shows the free-round count in the bottom bar fragment's text view, and hides that view for zero
 * or negative counts.
 */
package bottombar

import android.view.View
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment

class BottomBarFreeRoundFunction(
    private val receiver: BottomBarFragment
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val binding = receiver.binding
        // The update is skipped while the fragment's binding is null.
        if (binding != null) {
            val countText = binding.defaultTv
            countText.text = it.toString()
            countText.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }
}
