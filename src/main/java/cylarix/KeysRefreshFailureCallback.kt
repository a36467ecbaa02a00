/*
 * Marks the recharge as failed on the view model for any throwable, whatever it holds.
 */
package cylarix

import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel

internal class KeysRefreshFailureCallback(
    private val viewModel: CylaRixViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.setRechargeSuccessful(false)
    }

}
