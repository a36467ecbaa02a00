/*
 * Subscription callback that ignores the given Disposable, which may be null, and calls
 * showNoConnection on the view model.
 */
package ui.uservideos.binding

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel

class RefreshVideosAction(
    private val viewModel: UserVideosViewModel,
) : (Disposable?) -> Unit {
    override fun invoke(event: Disposable?) {
        viewModel.showNoConnection()
    }
}
