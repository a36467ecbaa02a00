package app.prize

import app.calls.ExchangePrizesCall
import app.injection.LambdaAdapter
import app.prizes.PrizeDialogDismissHandler
import app.prizes.PrizeExchangeAllHandler
import app.prizes.PrizeApiErrorFallbackHandler
import app.prizes.PrizeLoadFailureHandler
import app.rx.util.subscribeSingleWithError
import app.user.remote.SwitchConsumer
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.google.android.play.core.assetpacks.a1_2
import operators.ActionSingle
import operators.ConsumerSingle
import schedulers.AppSchedulers as IoSchedulers

/** Loads exchangeable prizes and keeps the subscription in the view model's disposables. */
class PrizeExchangeLoader(private val fragment: PrizeFragment) : () -> Unit {
    /**
     * Builds an exchange request for new prizes only; the null first argument leaves the call
     * without a specific prize list.
     */
    override fun invoke() {
        val model = fragment.viewModel
        val source = MultiplePrizeExchangeSource.MY_NEW_PRIZES
        val repository = model.prizeRepository
        val call = ExchangePrizesCall(null, source)
        // The request runs on the IO scheduler, so the network work stays off the main thread.
        val request = a1_2.B(repository.service, repository.errorMapper, repository.connectionChecker, call)
            .subscribeOn(IoSchedulers.io)
        // The no-connection state is hidden when the request ends, before the success handler.
        val withStart = ConsumerSingle(request, SwitchConsumer(9, PrizeLoadFailureHandler(model)))
        // The no-connection state is shown when the request is subscribed.
        val withEnd = ActionSingle(withStart, LambdaAdapter(3, PrizeDialogDismissHandler(model)))
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model.
        a1_2.p(
            subscribeSingleWithError(withEnd, PrizeExchangeAllHandler(model), PrizeApiErrorFallbackHandler(model)),
            model.disposables
        )
    }
}
