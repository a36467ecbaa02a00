/*
 * Switches the dialog between its loading and content layouts. True shows only the progress view
 * and hides the footer frame, linear container and frame, and false does the reverse. Emissions
 * that arrive while the binding is null are dropped.
 */
package app.renrolia

import android.view.View
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import kotlinx.coroutines.flow.FlowCollector

class LoadingVisibilityCollector(
    private val dialog: DemoWinnersOfferDialog
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val binding = dialog.binding
        if (binding != null) {
            val progressVisibility = if (value) View.VISIBLE else View.GONE
            binding.progress.visibility = progressVisibility
            val footerVisibility = if (!value) View.VISIBLE else View.GONE
            binding.footerFrame.visibility = footerVisibility
            val containerVisibility = if (!value) View.VISIBLE else View.GONE
            binding.linearContainer.visibility = containerVisibility
            val frameVisibility = if (!value) View.VISIBLE else View.GONE
            binding.frame.visibility = frameVisibility
        }
    }
}
