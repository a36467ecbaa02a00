/*
 * Error callback that ignores the details of the ApiError and queues the localized General_error
 * popup on the view model's popupQueue. The popup is wrapped in a ConsumableValue and paired with
 * IntConsumerNoOp, so the button index it reports is dropped.
 */
package app.prizes

import api.error.ApiError
import app.firebase2.PopupProvider
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import common.util.ConsumableValue
import livedata.publish
import localization.Localization

internal class PrizeErrorHandler(
    private val viewModel: PrizeFragmentViewModel
) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        val popup = Pair<PopupModel, (Int) -> Unit>(
            PopupProvider.getPopup(Localization.getString("General_error")),
            IntConsumerNoOp
        )
        viewModel.popupQueue.publish(ConsumableValue(popup))
    }
}
