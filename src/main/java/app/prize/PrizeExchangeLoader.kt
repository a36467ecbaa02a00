package app.prize

import app.prizes.PrizeExchangeAllHandler
import app.prizes.PrizeApiErrorFallbackHandler
import app.prizes.PrizeLoadFailureHandler
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.Single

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
        // The repository runs the request on the IO scheduler, so the network work stays off the main thread.
        @Suppress("UNCHECKED_CAST")
        val request = repository.exchangePrizesCall(source) as Single<ExchangeablePrizesInfoApiModel>
        // The no-connection state is hidden when the request ends, before the success handler.
        val withStart = request.doOnEvent { value, error -> PrizeLoadFailureHandler(model).invoke(value, error) }
        // The no-connection state is shown when the request is subscribed.
        val withEnd = withStart.doOnSubscribe { model.showNoConnection() }
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model.
        a1_2.addDisposable(
            withEnd.subscribeSingleWithError(PrizeExchangeAllHandler(model), PrizeApiErrorFallbackHandler(model)),
            model.disposables
        )
    }
}
