/*
 * Hands each ApiError it receives, unchanged, to the view model's processApiError.
 */
package mainui

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.main.NorbevexMainViewModel

class ApiErrorProcessor(private val viewModel: NorbevexMainViewModel) : (ApiError) -> Unit {
   override fun invoke(error: ApiError) {
      viewModel.processApiError(error)
   }
}
