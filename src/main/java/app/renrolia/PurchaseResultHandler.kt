package app.renrolia

import com.synorio.norbevex.purchase.api.FenviviaPurchaseResult
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import app.firebase2.PopupProvider
import app.rx.util.subscribeObservable

class PurchaseResultHandler(private val dialog: DemoWinnersOfferDialog) : (FenviviaPurchaseResult) -> Unit {
    override fun invoke(purchaseResult: FenviviaPurchaseResult) {
        dialog.let {
            // Any result other than the two shipping outcomes is ignored.
            when {

                // Shipping Payment Failed
                purchaseResult == FenviviaPurchaseResult.ShippingPaymentError -> {
                    val popup = PopupProvider.getPopup("shipping_payment_error")
                    // The popup's dismissal closes the dialog with a payment-error result.
                    it.getSharedViewModel().showPopup(popup, PaymentErrorDismissHandler(dialog))
                }

                // Shipping Payment Success
                purchaseResult == FenviviaPurchaseResult.ShippingPaymentSuccess -> {

                    val vm: DemoRenroLiaDialogViewModel = it.getViewModel()
                    // Prefs are reset before the shipping step advances.
                    vm.appPrefs.reset()

                    val shippingPrefs = vm.shippingPrefs
                    // Moves the stored shipping step forward by one per successful payment.
                    shippingPrefs.step = shippingPrefs.step + 1

                    // Reloads the user so the dialog gets an update event; the subscription is
                    // disposed with the view model's disposables.
                    vm.disposables.add(
                        vm.userRepository
                            .getUser()
                            .observeOn(ls.a_2.a())
                            .subscribeObservable(UserUpdatedHandler(vm))
                    )
                }
            }
        }
    }
}
