/*
 * Marks the recharge as successful on the view model whenever a key status response arrives,
 * ignoring what the response contains.
 */
package cylarix

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel

internal class KeysLoadingOnSuccessCallback(
    private val viewModel: CylaRixViewModel
) : (KeyStatusResponseModel) -> Unit {


    override fun invoke(model: KeyStatusResponseModel) {
        viewModel.setRechargeSuccessful(true)
    }

}
