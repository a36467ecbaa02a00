/*
 * Looks up the offer's store item, shows it in the dialog, then turns loading on.
 */
package app.ui.dialog

import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import com.synorio.norbevex.util.dialogs.PersonalOfferDialog

class PersonalOfferFetchAction(val dialog: PersonalOfferDialog, model: PersonalOfferModel) : () -> Unit {

    val model
            : PersonalOfferModel = model

    override fun invoke() {
        val id = model.storeItemId
        val repository = dialog.storeRepository
        val storeItem = repository?.findStoreItemById(id)
        // With a null repository or no matching item, storeItem and the controller are left as
        // they were, and setLoading(true) still runs.
        if (storeItem != null) {
            dialog.storeItem = storeItem
            val controller = dialog.offerController
            controller?.showStoreItem(storeItem)
        }
        dialog.setLoading(true)
    }
}
