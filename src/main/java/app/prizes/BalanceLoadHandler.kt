/*
 * Callback run after a balance load. It hides the no-connection state and fetches the user again.
 * The result is chained through PrizeExchangeUserHandler, and results are delivered on the main
 * thread to PrizeClaimLevelHandler, with errors going to PrizeApiErrorRetryHandler.
 */
package app.prizes

import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2

internal class BalanceLoadHandler(
    private val viewModel: PrizeFragmentViewModel,
    disposable: io.reactivex.rxjava3.disposables.Disposable
) : Function1<BalanceModel?, Unit?> {

    private val disposable: io.reactivex.rxjava3.disposables.Disposable = disposable

    override fun invoke(balance: BalanceModel?) {
        viewModel.hideNoConnection()
        val balanceSingle = viewModel.userRepository.fetchUser()
        val mapper = PrizeExchangeUserHandler(viewModel)
        // The new subscription is added to viewModel.disposables, so its lifetime follows the view
        // model. The subscription passed in is disposed only after this one is set up.
        a1_2.addDisposable(
            balanceSingle.flatMap { mapper(it) }.observeOn(AndroidSchedulers.mainThread()).subscribeSingleWithError(
                PrizeClaimLevelHandler(viewModel),
                PrizeApiErrorRetryHandler(viewModel)
            ),
            viewModel.disposables
        )
        a1_2.disposeIfRunning(disposable)
    }
}
