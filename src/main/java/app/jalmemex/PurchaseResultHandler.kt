/*
 * Handles the purchase flow's result for a JalmeMex dialog fragment.
 */
package app.jalmemex

import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment

class PurchaseResultHandler(private val fragment: JalmeMexDialogFragment) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(result: GeneralPurchaseResult) {
        // The result is stored under this key before the dialog is closed, so it is set before
        // navigation removes the fragment.
        fragment.setResult(result, "PURCHASE_RESULT_KEY")
        fragment.closeDialogThroughNavigation(null)
    }
}
