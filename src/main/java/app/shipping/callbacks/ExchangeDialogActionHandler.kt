package app.shipping.callbacks

import androidx.lifecycle.j1_2
import callbacks.CallbackAdapter
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.google.android.play.core.assetpacks.a1_2
import app.rx.ConsumerAdapter
import app.machine.regular.FunctionAdapter
import shippingdata.ExchangeCallbackAdapter
import shippingdata.MultipleExchangeRequest
import shippingdata.PrizeIdSelector

/**
 * Handles the multiple-exchange offer dialog actions for the shipping fragment.
 */
class ExchangeDialogActionHandler(
    private val receiver: ShippingFragment
) : (MultipleExchangeOfferDialogAction) -> Unit {
    override fun invoke(action: MultipleExchangeOfferDialogAction) {
        val fragment = receiver
        when (action) {
            MultipleExchangeOfferDialogAction.OnExchange -> {
                val model = fragment.content
                // State shared between the exchange callbacks
                val exchangeRef = kotlin.jvm.internal.b0()
                val exchangeController = model.exchangeController
                // Selected prize ids are sent as a single comma-separated string; an empty
                // selection gives an empty string.
                val userPrizeIds = j1_2.u(exchangeController.exchangePrizes, PrizeIdSelector).joinToString(",")
                val request = MultipleExchangeRequest(userPrizeIds, MultiplePrizeExchangeSource.SHIPPING_SCREEN)
                val userStore = exchangeController.userStore
                val exchange = a1_2.B(
                    exchangeController.claimService,
                    exchangeController.requestExecutor,
                    userStore,
                    request
                ).g(ht.a_2.b)
                // Handlers are chained in order: success, start, error, final, then retry.
                val withSuccess = ws.i_2(exchange, ConsumerAdapter(26, ViewModelExchangeSuccessHandler(model)))
                val withStart = ws.l_2(withSuccess, ConsumerAdapter(22, ViewModelExchangeStartHandler(model, exchangeRef)))
                val withError = ws.l_2(withStart, FunctionAdapter(24, ViewModelExchangeErrorHandler(model)))
                val withFinal = ws.l_2(withError, CallbackAdapter(22, ViewModelExchangeFinalHandler(model)))
                val retryAdapter = ExchangeCallbackAdapter(7, ViewModelExchangeRetryHandler(model))
                // The subscription is added to the view model's disposables so that it is cleared
                // together with the view model.
                a1_2.p(
                    yb.i_2.h(
                        ws.h_2(withFinal, retryAdapter).e(ls.a_2.a()),
                        ViewModelExchangeCompletedHandler(model, exchangeRef),
                        ViewModelExchangeFailedHandler(model)
                    ),
                    model.disposables
                )
            }
            MultipleExchangeOfferDialogAction.OnClose -> fragment.content.hideLoading()
            MultipleExchangeOfferDialogAction.OnContinueFlow -> fragment.content.onContinueFlow()
            else -> {}
        }
    }
}
