package app.machine.regular

import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.MachineEffect

class MultipleExchangeDialogActionHandler (private val receiver: RegularMachineFragment) : (MultipleExchangeOfferDialogAction) -> Unit {

    override fun invoke(action: MultipleExchangeOfferDialogAction) {
        // Exchanges prizes, reloads the user, updates data and progress, then shows the result on
        // the main thread.
        if (action is MultipleExchangeOfferDialogAction.OnExchange) {
            val vm = receiver.content
            // The XP lock is cleared before the exchange starts.
            vm.xpLock.unlock()
            @Suppress("UNCHECKED_CAST")
            val exchange = vm.prizeRepository.exchangePrizesCall(MultiplePrizeExchangeSource.OUT_OF_COINS_POPUP) as io.reactivex.Single<Any>
            // The user is reloaded after the exchange so the balance holds the new coins; errors
            // from either step skip the result dialog and go to processException.
            val userUpdated = exchange.flatMap { result -> vm.userRepository.fetchUser().map { result } }
            a1_2.addDisposable(
                userUpdated.subscribe(
                    { result ->
                        val redeemValue = (result as? ExchangeablePrizesInfoApiModel)?.redeemCoinsSum ?: 0
                        vm.sendEffect(MachineEffect.ShowExchangeMultipleCelebrationDialogEffect(redeemValue))
                    },
                    { vm.processException(it) }
                ),
                vm.disposables
            )
        } else if (action is MultipleExchangeOfferDialogAction.OnClose) {
            val vm = receiver.content
            // A reward is asked for when one can be received; otherwise the coin offers are shown
            // again with the current prize cost.
            val canReceiveReward = vm.canReceiveReward()
            if (canReceiveReward) {
                vm.refreshKeysState()
            } else {
                vm.showCoinOffers(vm.currentMachine().cost, true)
            }
        }
    }

}
