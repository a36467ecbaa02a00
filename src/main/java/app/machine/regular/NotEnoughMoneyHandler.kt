/*
 * An ApiError callback that acts only on the not-enough-money error code.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import api.error.ApiError
import api.error.ApiErrorCode

class NotEnoughMoneyHandler(
    private val viewModel: RegularMachineViewModel,
    private val pendingValue: String
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Other codes are ignored; for this code the pending value is stored on the view model
        // before the dialog is shown.
        error.run { if (code == ApiErrorCode.ERROR_NOT_ENOUGH_MONEY) {
                viewModel.pendingValue = pendingValue
                viewModel.showNotEnoughMoney(true)
            }
        }
    }
}
