/*
 * Handles a key status response after a rewarded video refill: flags the recharge as successful,
 * then logs a keys update for the out-of-keys popup.
 */
package cylarix

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel
import popup.PopupType

internal class KeysRefreshSuccessCallback(
    private val viewModel: CylaRixViewModel
) : (KeyStatusResponseModel) -> Unit {

    override fun invoke(model: KeyStatusResponseModel) {
        viewModel.setRechargeSuccessful(true)
        viewModel.analytics.logKeysUpdated(
            PopupType.OUT_OF_KEYS_POPUP.toString()
        )
    }

}
