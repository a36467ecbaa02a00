/*
 * Watches the dialog's screen state and, for each state that passes the filter, submits a shipping
 * order for its prize, reporting success or failure as view-model events.
 */
package app.renrolia

import com.synorio.norbevex.api.store.PickedShippingMethodModel
import com.synorio.norbevex.api.store.ShippingOrderRequest
import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import app.rx.util.subscribeObservable
import kotlinx.coroutines.flow.filter

/**
 * Creates a shipping order for the prize of every non-empty screen state.
 */
suspend fun tryCreateOrder(vm: DemoRenroLiaDialogViewModel) {
    vm.screenState.filter { screenState ->
        screenState.isNull().not()
    }.collect { screenState ->
        /**
         * If there's already an active claim job, cancel it.
         */
        vm.claimJob?.cancel()

        // Each state that passes the filter must carry a prizeId, or the !! throws. skipShipping
        // is the inverse of the developer shouldSendPrizes flag, so turning that flag off requests
        // an order without shipping. The success and error callbacks send the events, while the
        // final subscriber ignores the order.
        vm.disposables.add(
                vm.storeRepository
                    .submitShippingOrder(
                        ShippingOrderRequest(
                            items = listOf(
                                PickedShippingMethodModel(
                                    userPrizeId = screenState.prizeId!!
                                )
                            ),
                            skipShipping = vm.developerPrefs.shouldSendPrizes.not()
                        )
                    )
                    .cast(ShippingOrderModel::class.java)
                    .doOnSuccess(ShippingOrderSuccessHandler(vm))
                    .doOnError(OrderErrorHandler(vm))
            .subscribeObservable(NoOpShippingOrderHandler)
        )
    }
}
