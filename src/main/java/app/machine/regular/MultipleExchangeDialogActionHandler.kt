package app.machine.regular

import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeSingleWithError

class MultipleExchangeDialogActionHandler (private val receiver: RegularMachineFragment) : (MultipleExchangeOfferDialogAction) -> Unit {

    override fun invoke(action: MultipleExchangeOfferDialogAction) {
        // Exchanges prizes, reloads the user, updates data and progress, then shows the result on
        // the main thread.
        if (action is MultipleExchangeOfferDialogAction.OnExchange) {
            val vm = receiver.content
            // Counted inside the chain, so it is 1 after one successful user update and 0 if the
            // chain fails before it.
            var keysGot = 0
            // The XP lock is cleared before the exchange starts.
            vm.xpLock.clear()
            val ioScheduler = ht.a_2.b
            // The exchange request and the user reload are both put on the IO scheduler.
            val exchange = vm.prizeRepository.exchangePrizesCall(MultiplePrizeExchangeSource.OUT_OF_COINS_POPUP)
                .g(ioScheduler)
            val processed = ws.i_2(exchange) {
                it.processSuccessCase(vm.eventHandler)
            }
            val userLoaded = ws.h_2(processed) {
                vm.userApiRequestFactory.getCurrentUser()
            }.e(ioScheduler)
            val userUpdated = ws.l_2(userLoaded) { user ->
                keysGot += 1
                vm.updateUserData(user)
            }
            // tie the subscription to the view model's disposables
            a1_2.p(
                ws.l_2(userUpdated) {
                    vm.levelManager.updateProgressForUserData(it)
                }
                    .e(ls.a_2.a())
                    .subscribeSingleWithError(
                        { levelUpResults ->
                            vm.showBulkExchangeResult(keysGot, levelUpResults)
                        },
                        {
                            // Errors from any step skip the result dialog and go to
                            // processException.
                            vm.processException(it)
                        }
                    ),
                vm.disposables
            )
        } else if (action is MultipleExchangeOfferDialogAction.OnClose) {
            val vm = receiver.content
            // A reward is requested when one can be received; otherwise the out-of-coins popup is
            // shown again with the current prize cost.
            val canReceiveReward = vm.keyWidget.canReceiveReward()
            if (canReceiveReward) {
                vm.requestReward(false) { }
            } else if (!canReceiveReward) {
                vm.showRalneZaPopup(vm.currentPrize().cost, true)
            }
        }
    }

}
