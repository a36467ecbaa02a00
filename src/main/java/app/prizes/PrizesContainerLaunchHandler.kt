/*
 * Navigates from the prizes container fragment through FragmentDebugUtils.navigateChecked using
 * ActionToDemoUnlockDialog(null, false, true).
 */
package app.prizes

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.cart.PrizesContainerFragment

class PrizesContainerLaunchHandler(private val fragment: PrizesContainerFragment) : () -> Unit {
    override fun invoke() {
        FragmentDebugUtils.navigateChecked(fragment, ActionToDemoUnlockDialog(null, false, true))
    }
}
