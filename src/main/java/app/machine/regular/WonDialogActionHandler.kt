/*
 * Reacts to the won-prize dialog's actions on the regular machine fragment. ExchangePrize shows a
 * localized confirmation popup, and only confirming it redeems the prize through the API and
 * passes the returned balance to ExchangePrizeHandler. The other actions play again with coins or
 * keys, log a claim, stop the key widget animation or open the inventory. Idle does nothing.
 */
package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import firebase.PopupProvider
import common.util.FormatUtils
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import popup.PairFactory
import app.api.NorbevexApi
import com.google.android.play.core.assetpacks.a1_2

class WonDialogActionHandler(private val receiver: RegularMachineFragment) : (AlveVikDialogAction) -> Unit {
    override fun invoke(action: AlveVikDialogAction) {
        if (action is AlveVikDialogAction.ExchangePrize) {
            val vm = receiver.content
            val currentPrizeInfo = action.currentPrizeInfo
            // The prize short name and redeem value are formatted into the popup's localized
            // template. The result is written back into the same model before the popup is posted.
            val model = PopupProvider.getPopup("Basket_prize_exchange")
            val eqPopupLocalized = FormatUtils.formatDefaultLocale(
                model.localizedMessage.localized(),
                currentPrizeInfo.prizeShortName, currentPrizeInfo.redeemValue.toString()
            )
            model.localizedMessage.setLocalized(eqPopupLocalized)
            // The Int given to this callback is ignored. No request is made until the popup
            // invokes it.
            val eqPopupAction = PairFactory.create(model) { _: Int ->
                val repository = vm.gameRepository
                val redeem = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
                    api.redeemRewards(currentPrizeInfo.userPrizeId)
                }
                // On an error, processException gets the Throwable and ExchangePrizeHandler is
                // never called. The subscription is added to the view model's disposables.
                val redeemed = redeem.subscribe({ balance -> ExchangePrizeHandler(vm, currentPrizeInfo)(balance) }, vm::processException)
                a1_2.addDisposable(redeemed, vm.disposables)
                Unit
            }
            vm.postPopup(eqPopupAction)
        } else if (action == AlveVikDialogAction.PlayWithCoins) {
            receiver.content.iAmPlayingAgain(GameCurrency.COINS)
        } else if (action == AlveVikDialogAction.PlayWithKeys) {
            receiver.content.iAmPlayingAgain(GameCurrency.KEYS)
        } else if (action == AlveVikDialogAction.Claim) {
            receiver.content.logEvents("user_claim_prize_won_pop")
        } else if (action == AlveVikDialogAction.Closed) {
            receiver.animateKeyWidget(false)
        } else if (action == AlveVikDialogAction.ToInventory) {
            FragmentDebugUtils.navigateToAction(
                receiver,
                ActionRegularMachineFragmentToInventory(false)
            )
        } else if (action == AlveVikDialogAction.Idle) {
        }
    }

}
