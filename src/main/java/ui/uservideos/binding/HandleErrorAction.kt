/*
 * Error callback that posts false to the loading flag, then passes the ApiError on to the view
 * model's processException.
 */
package ui.uservideos.binding

import com.synorio.norbevex.ui.uservideos.UserVideosViewModel
import api.error.ApiError

class HandleErrorAction(
    private val viewModel: UserVideosViewModel,
    private val refresh: Boolean,
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.processException(error)
    }
}
