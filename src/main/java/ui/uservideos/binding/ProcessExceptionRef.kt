/*
 * Callback that forwards any Throwable it receives, unchanged, to the view model's
 * processException.
 */
package ui.uservideos.binding

import com.synorio.norbevex.ui.uservideos.UserVideosViewModel

class ProcessExceptionRef(
    private val viewModel: UserVideosViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        this.viewModel.processException(throwable)
    }
}
