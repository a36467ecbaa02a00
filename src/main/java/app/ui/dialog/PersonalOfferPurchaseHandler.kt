/*
 * Handles the result of a personal-offer purchase. A cancel only runs the dismiss action. Any
 * other result hides the dialog's content and opens a celebration dialog for the offer's coins;
 * its next step plays the level animation and then runs the same dismiss action.
 */
package app.ui.dialog

import android.view.View
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.util.dialogs.PersonalOfferDialog
import app.zenriren.CelebrationDialogLauncher

class PersonalOfferPurchaseHandler(
    private val dialog: PersonalOfferDialog
) : (GeneralPurchaseResult) -> Unit {

    override fun invoke(purchaseResult: GeneralPurchaseResult) {
        val onDismiss = PersonalOfferDismissAction(dialog)
        when (purchaseResult) {
            is GeneralPurchaseResult.Canceled -> onDismiss()
            else -> {
                // A null storeItem gives a reward with null coins.
                val reward = StoreBundleRewardApiModel(coins = dialog.storeItem?.coins)
                // Only the content is hidden here; the dismiss action runs later, after the
                // celebration's next step and the animation.
                dialog.binding?.rootLayout?.visibility = View.GONE
                CelebrationDialogLauncher.show(
                    fragmentManager = dialog.parentFragmentManager,
                    models = reward,
                    onNext = PersonalOfferNavigateAction(dialog, onDismiss)
                )
            }
        }
    }
}
