/*
 * Click handler that reports UpgradeAction through the given callback.
 */
package ui.bonus

class UpgradeButtonClick(private val callback: (BonusAction) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(BonusAction.UpgradeAction)
    }
}
