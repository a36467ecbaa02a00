package deliverydetails

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import common.util.ConsumableValue

class PopupDialogHandler(
    private val fragment: DeliveryDetailsFragment
) : Function1<ConsumableValue<Pair<PopupModel, (Any?) -> Unit?>>, Unit> {

    /**
     * Passing false to take differs from CountryFieldsUpdater; an empty value shows no dialog and
     * yields Unit. The handler decides the outcome.
     */
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Any?) -> Unit?>>) =
        dialogValue.take(false)?.let { (popup, handler) ->
            fragment.showPopupWithCallback(popup) { handler(it) }
        } ?: Unit
}
