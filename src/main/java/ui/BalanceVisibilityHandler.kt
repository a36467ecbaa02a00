/*
 * Reacts to an integer code for the balance view: 0 plays a tap sound and 1 runs its onClick, each
 * only while the view is unlocked, and other codes do nothing.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.BalanceView

class BalanceVisibilityHandler(val balanceView: BalanceView) : (Any?) -> Unit {
    override fun invoke(visibility: Any?) {
        when ((visibility as Number).toInt()) {
            0 -> {
                if (!balanceView.isLocked) {
                    balanceView.soundManager.playTapSound()
                }
            }

            1 -> {
                if (!balanceView.isLocked) {
                    balanceView.onClick.invoke()
                }
            }
        }
    }
}
