/*
 * Callback run when a prize request is subscribed. It takes the view model's xpLock and shows the
 * no-connection state, ignoring the disposable it receives. ApiErrorHandler releases this lock
 * when the request fails.
 */
package app.prizes

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

internal class PrizeUpdateHandler(private val viewModel: PrizeFragmentViewModel) : Function1<Disposable?, Unit> {

    override fun invoke(disposable: Disposable?) {
        viewModel.xpLock.lock()
        viewModel.showNoConnection()
    }
}
