package ui.uservideos.binding

import com.synorio.norbevex.ui.uservideos.UserVideosViewModel

/**
 * Callback that ignores its event argument and only shows the no-connection state.
 */
class RefreshVideosAction(
    private val viewModel: UserVideosViewModel,
) : (ms.b_2?) -> Unit {
    override fun invoke(event: ms.b_2?) {
        viewModel.showNoConnection()
    }
}
