/*
 * Reacts to an API error from a regular machine request. Only ERROR_NOT_ENOUGH_MONEY is handled:
 * the handler stores originalRequestKey as the pending key, then shows the not-enough-money
 * dialog. Other codes are ignored.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import api.error.ApiError
import api.error.ApiErrorCode

class NotEnoughMoneyHandler2(private val model: RegularMachineViewModel, private val originalRequestKey: String) : (ApiError) -> Unit {
        override fun invoke(apiError: ApiError) {
            val notEnoughMoney = ApiErrorCode.ERROR_NOT_ENOUGH_MONEY
            val shouldHandle = apiError.code == notEnoughMoney
            if (shouldHandle) {
                val key = originalRequestKey
                val viewModel = model
                viewModel.pendingNotEnoughMoneyKey = key
                viewModel.showNotEnoughMoneyDialog(true)
            }
        }
    }
