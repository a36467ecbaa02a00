/*
 * Handles a request failure by first resetting the view model, then turning two known API error
 * codes into popups and passing any other API error to the view model's generic handler.
 */
package app.ui.machine

import api.error.ApiErrorCode
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import common.util.ConsumableValue
import util.PairFactory
import popup.PopupProvider
import viewmodel.updateValue

internal class BradeRaErrorHandler(
    private val viewModel: BoundedMachineViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.resetState()
        // Errors that are not an ApiError stop here, with only the reset done.
        val apiError = error as? ApiError ?: return
        val resId: String? = when (apiError.errorCode) {
            ApiErrorCode.ITEM_NOT_FOUND -> "golden_round_no_active_machines"
            ApiErrorCode.MACHINE_FULL -> "golden_round_queue_too_long"
            else -> null
        }
        // Codes without a mapped popup key go to the generic handler and never show a popup.
        val popupResId = resId ?: run {
            viewModel.handleApiError(apiError, ResetToIdleNumberHandler(viewModel))
            return
        }
        val popupItem = PopupProvider.getPopup(popupResId)
        val resetToIdle = ResetToIdleNumberAction(viewModel)
        viewModel.postPopup(PairFactory.create(popupItem) { button: Int -> resetToIdle(button) })
    }
}
