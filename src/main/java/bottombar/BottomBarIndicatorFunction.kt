/*
 * Shows the bottom bar fragment's highlight layout for true and hides it for false, and does
 * nothing while its binding is null.
 */
package bottombar

import android.view.View
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment

class BottomBarIndicatorFunction(
    private val receiver: BottomBarFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        receiver.binding?.highlightLayout?.visibility = if (it) View.VISIBLE else View.GONE
    }
}
