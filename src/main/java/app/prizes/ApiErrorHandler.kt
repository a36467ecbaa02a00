/*
 * Callback run when a prize request fails with an ApiError. It hides the no-connection state and
 * releases the view model's xpLock, which PrizeUpdateHandler takes. It then disposes the given
 * subscription if it is still running, and passes the error to the view model along with an
 * ExchangeErrorHandler.
 */
package app.prizes

import api.error.ApiError
import com.synorio.norbevex.ui.cart.ExchangeErrorHandler
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2

/**
 * Handles ApiError.
 */
public class ApiErrorHandler(
    private val viewModel: PrizeFragmentViewModel,
    disposable: io.reactivex.rxjava3.disposables.Disposable
) : Function1<ApiError, Unit?> {

    private val disposable: io.reactivex.rxjava3.disposables.Disposable = disposable

    override fun invoke(apiError: ApiError) {
        viewModel.hideNoConnection()
        viewModel.xpLock.unlock()
        a1_2.disposeIfRunning(disposable)
        viewModel.handleApiError(apiError, ExchangeErrorHandler(apiError, viewModel))
    }
}
