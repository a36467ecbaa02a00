/*
 * Runs as an Int callback that ignores its argument. Only when the captured API error has the
 * prize-already-claimed code does it clear the model's prizes and then send the resume-screen
 * event.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import api.error.ApiError
import api.error.ApiErrorCode

class ClaimAlreadyClaimedHandler(
    private val error: ApiError,
    private val model: ShippingViewModel
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (error.code == ApiErrorCode.ERROR_PRIZE_ALREADY_CLAIMED_ERROR_CODE) {
            model.clearPrizes()
            model.sendEvent(ShippingNavigation.ResumeScreen)
        }
    }
}
