/*
 * Shows a pre-rating prompt whose texts come from remote string keys. The back press and the close
 * icon publish PreRatingDialogAction.OnClose under "PRE_RATING_DIALOG_ACTION" and then close
 * through navigation. The two buttons hand the dialog to PreRatingCloseAction and
 * PreRatingRateAction. The binding is held only between onCreateView and clearBinding.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.PurchaseBinding
import app.ui.dialog.PreRatingCloseAction
import app.ui.dialog.PreRatingDialogBase
import app.ui.dialog.PreRatingRateAction
import app.norbevex.StringResources

class PreRatingDialog : PreRatingDialogBase<PurchaseBinding>() {
    private var binding: PurchaseBinding? = null

    override fun onBackPressedDismiss() {
        // The result is set before closing, so it is recorded before navigation leaves the dialog.
        setResult(PreRatingDialogAction.OnClose, "PRE_RATING_DIALOG_ACTION")
        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PurchaseBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this assertion cannot fail.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped when the binding has already been cleared.
        binding?.let { binding ->
            binding.descriptionText.text = StringResources.getFirebaseString("rate_us_title")
            // The binding's field names do not match their content here: priceText shows the
            // rating subtitle.
            binding.priceText.text = StringResources.getFirebaseString("rate_us_subtitle")
            // The primary button routes to the close action and the secondary button to the rate
            // action. The close icon goes through onBackPressedDismiss.
            with(binding.primaryButton) {
                buttonPressableText = StringResources.getFirebaseString("rate_us_button_1")
                setOnButtonPressedListener(PreRatingCloseAction(this@PreRatingDialog))
            }

            with(binding.secondaryButton) {
                buttonPressableText = StringResources.getFirebaseString("rate_us_button_2")
                setOnButtonPressedListener(PreRatingRateAction(this@PreRatingDialog))
            }

            binding.closeButton.setOnClickListener { this@PreRatingDialog.onBackPressedDismiss() }
        }
    }
}
