package app.shipping.callbacks

import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.shipping.PurchaseRefreshCallback
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.google.android.play.core.assetpacks.a1_2
import purchaseflow.PurchaseCallbackAdapter

/**
 * Refreshes purchase state after a purchase result.
 */
class GeneralPurchaseResultHandler(
    private val fragment: ShippingFragment
) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(result: GeneralPurchaseResult) {
        when (result) {
            is GeneralPurchaseResult.Idle,
            is GeneralPurchaseResult.Canceled -> Unit
            else -> {
                val model = fragment.content
                // The observation is tied to the view model's disposables.
                a1_2.p(
                    yb.i_2.d(
                        ws.h_2(
                            model.observePurchases(),
                            PurchaseCallbackAdapter(12, PurchaseStateHandler(model))
                        ),
                        PurchaseRefreshCallback(model)
                    ),
                    model.disposables
                )
            }
        }
    }
}
