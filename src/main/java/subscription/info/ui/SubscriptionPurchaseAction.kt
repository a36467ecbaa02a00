/*
 * A purchase action that stores the offer model as the dialog result under
 * SUBSCRIPTION_INFO_DIALOG_PURCHASE_ACTION_KEY. It then closes the dialog through navigation,
 * setting the result before closing.
 */
package subscription.info.ui

import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.util.dialogs.subscription.info.SubscriptionInfoDialog

internal class SubscriptionPurchaseAction(
    private val dialog: SubscriptionInfoDialog,
    private val model: SubscriptionOfferModel,
) : () -> Unit {

    override fun invoke() {
        dialog.run {
            setResult(
                model,
                "SUBSCRIPTION_INFO_DIALOG_PURCHASE_ACTION_KEY",
            )
            closeDialogThroughNavigation(null)
        }
    }
}
