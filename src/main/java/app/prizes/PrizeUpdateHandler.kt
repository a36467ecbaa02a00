package app.prizes

import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

/**
 * Runs when an exchange starts, locking XP updates and showing the no-connection state until a
 * result handler clears them.
 */
internal class PrizeUpdateHandler(private val viewModel: PrizeFragmentViewModel) : Function1<ms.b_2?, Unit> {

    override fun invoke(disposable: ms.b_2?) {
        viewModel.xpLock.lock()
        viewModel.showNoConnection()
    }
}
