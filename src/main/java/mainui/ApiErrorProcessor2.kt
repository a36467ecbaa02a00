/*
 * Passes each ApiError straight to the view model's handleApiErrorDefault, with no filtering or
 * extra handling.
 */
package mainui

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.main.NorbevexMainViewModel

internal class ApiErrorProcessor2(private val model: NorbevexMainViewModel) : (ApiError) -> Unit {
    override fun invoke(p0: ApiError) {
        model.handleApiErrorDefault(p0)
    }
}
