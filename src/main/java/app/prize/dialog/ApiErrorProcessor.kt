/*
 * Forwards each ApiError it receives to the prize dialog view model's onRequestError.
 */
package app.prize.dialog

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel

class ApiErrorProcessor(private val viewModel: PrizeInfoAlertDialogViewModel) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        viewModel.onRequestError(it)
    }
}
