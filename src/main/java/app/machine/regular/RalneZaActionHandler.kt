/*
 * Maps each RalneZa dialog action to work on the fragment's content model. Closing settles the
 * queue state, and a purchase sends a purchase effect for the matching store item. A rewarded
 * video opens the reward dialog through guarded navigation, and a store redirect goes back.
 * Actions outside these four are ignored.
 */
package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import app.injection.ReceiveRewardDialogAction
import com.synorio.norbevex.model.api.store.combineWithStoreItem
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialogAction

class RalneZaActionHandler(private val receiver: RegularMachineFragment) : (RalneZaDialogAction) -> Unit {
    override fun invoke(action: RalneZaDialogAction) {
        when (action) {
            is RalneZaDialogAction.OnClose -> {
                val model = receiver.content
                // A player who is neither queued nor leaving matches neither branch below, so
                // closing has no effect.
                val leaveQueue = action.leaveQueue
                // A queued player who stays gets the play request cleared so play can be asked for
                // again; with leaveQueue set the player leaves the queue.
                if (model.isQueueEntered && !leaveQueue) {
                    model.resetPlayRequest()
                } else if (leaveQueue) {
                    model.quitQueue(false, EmptyUnitLambda.instance)
                }
            }

            is RalneZaDialogAction.OnPurchase -> {
                val model = receiver.content
                val purchasableItem = action.purchasableItem
                val id = purchasableItem.storeItem.id
                // If the repository has no item with this id, no effect is sent and the purchase
                // is dropped silently.
                model.storeRepository.findStoreItemById(id)?.let {
                    // The last argument is true only when the payout group is PERCENT_95.
                    model.sendEffect(
                        MachineEffect.PurchaseNewRalneZaEffect(
                            purchasableItem.combineWithStoreItem(it), purchasableItem.id,
                            model.payoutLevel == app.avatar.AbTestGroup.PERCENT_95
                        )
                    )
                }
            }

            is RalneZaDialogAction.OnVideoRewarded -> {
                val reward = action.reward
                // A video without a reward does nothing; otherwise ShowDemoRalneZaAction runs only
                // once the reward navigation succeeds.
                if (reward != null) {
                    FragmentDebugUtils.withSafeNavigation(
                        receiver,
                        ReceiveRewardDialogAction(reward),
                        onSuccess = ShowDemoRalneZaAction(receiver)
                    )
                }
            }

            RalneZaDialogAction.OnRedirectToStoreClicked -> {
                val store = receiver.content
                store.onBackPressed(false)
            }

            else -> Unit
        }
    }
}
