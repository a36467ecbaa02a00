/*
 * Action run after a level-up result. A non-VIP state marks the VIP welcome as shown and queues
 * the welcome-to-VIP dialog; a VIP state closes the screen.
 */
package app.purchase

import app.dialog.LevelUpData
import app.popup.PopupProvider
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsAction
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

class VipWelcomeAction(
    private val state: LevelUpData,
    private val fragment: PurchaseDetailsFragment
) : () -> Unit {
    override fun invoke() {
        if (!state.isVip) {

            val s = fragment.viewModel
            s.vipWelcomeShown.set(true)
            // Both branches emit the same dialog. A pending flag that is true is only reset to
            // false first, so a queued welcome is consumed once.
            val shown = s.pendingVipWelcome.get()
            if (!shown) {
                s.emit(
                        s.pendingActions,
                        PurchaseDetailsAction.ShowWelcomeToVipCLubDialog(PopupProvider.getPopup("VIP_welcome_to_the_club_new"))
                )
            } else {
                s.pendingVipWelcome.set(false)
                s.emit(
                        s.pendingActions,
                        PurchaseDetailsAction.ShowWelcomeToVipCLubDialog(PopupProvider.getPopup("VIP_welcome_to_the_club_new"))
                )
            }
        } else {
            fragment.closeScreen(
                    false
            )
        }
    }
}
