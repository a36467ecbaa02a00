/*
 * Callback for a video result and an error that ignores both arguments and only posts false to the
 * view model's loading flag.
 */
package ui.uservideos.binding

import com.synorio.norbevex.general.user.api.model.UserGameVideosModel
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel

class ClearLoadingOnError(
    private val viewModel: UserVideosViewModel
) : (UserGameVideosModel?, Throwable?) -> Unit {
    override fun invoke(userGameVideosModel: UserGameVideosModel?, error: Throwable?) {
        viewModel.loadingLiveData.postValue(false)
    }
}
