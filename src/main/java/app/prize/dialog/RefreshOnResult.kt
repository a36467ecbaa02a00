/*
 * Invoked with a Disposable, it only calls the view model's showNoConnection.
 */
package app.prize.dialog

import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel
import io.reactivex.rxjava3.disposables.Disposable

class RefreshOnResult(private val viewModel: PrizeInfoAlertDialogViewModel) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        viewModel.showNoConnection()
    }
}
