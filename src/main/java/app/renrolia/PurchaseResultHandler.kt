/*
 * Routes a shipping-purchase result for the winners-offer dialog. A failed payment shows a
 * configured popup whose callback dismisses the dialog with an error result. A successful one
 * resets the daily state, advances the shipping step and refetches the user, which leads to an
 * update event. Other results change nothing.
 */
package app.renrolia

import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import app.firebase2.PopupProvider
import app.rx.util.subscribeForResult
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers

class PurchaseResultHandler(private val dialog: DemoWinnersOfferDialog) : (FenviviaPurchaseResult) -> Unit {
    override fun invoke(purchaseResult: FenviviaPurchaseResult) {
        dialog.let {
            when {

                // Shipping Payment Failed
                purchaseResult == FenviviaPurchaseResult.ShippingPaymentError -> {
                    val popup = PopupProvider.getPopup("shipping_payment_error")
                    it.viewModel.showPopup(popup, PaymentErrorDismissHandler(dialog))
                }

                // Shipping Payment Success
                purchaseResult == FenviviaPurchaseResult.ShippingPaymentSuccess -> {

                    val vm: DemoRenroLiaDialogViewModel = it.viewModel
                    vm.appPrefs.resetDailyState()

                    val shippingPrefs = vm.shippingPrefs
                    // Each successful payment moves the stored step on by one, so a step of 2
                    // becomes 3.
                    shippingPrefs.step = shippingPrefs.step + 1

                    // The refetched user is observed on the Android main thread before
                    // UserUpdatedHandler sends its event.
                    a1_2.addDisposable(
                        vm.userRepository
                            .fetchUser()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeForResult(UserUpdatedHandler(vm)),
                        vm.disposables
                    )
                }
            }
        }
    }
}
