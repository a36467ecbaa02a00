/*
 * Shows a one-button celebration popup after all prizes are exchanged, with the exchanged coin
 * amount taken from the navigation arguments. onCreateView inflates the layout and builds an
 * ActionCardBinding only if every required child view is present, and throws otherwise.
 * onViewCreated then fills the texts and wires the button from that binding. The binding sits in a
 * nullable field that clearBinding resets, so it is usable only between view creation and that
 * reset. Pressing the button records true under the celebration action key and closes the dialog.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ActionCardBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import app.ui.dialog.MultipleExchangeCelebrationDialogArgs
import app.ui.dialog.MultipleExchangeCelebrationDialogBase
import common.util.formatInteger
import app.norbevex.StringResources

class MultipleExchangeCelebrationDialog :
    MultipleExchangeCelebrationDialogBase<ActionCardBinding>() {

    private val viewModel by navArgs<MultipleExchangeCelebrationDialogArgs>()

    private var binding: ActionCardBinding? = null

    override fun clearBinding() {
        binding = null
    }

    /**
     * Any close routed through this override records true under the celebration action key before
     * the base close runs.
     */
    override fun closeDialogThroughNavigation(args: Boolean?) {
        setResult(true, "MULTIPLE_EXCHANGE_CELEBRATION_DIALOG_ACTION")
        super.closeDialogThroughNavigation(args)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = inflater.inflate(R.layout.dialog_exchange_all_success, container, false)

        // Look up the required child views in order; the first one missing is reported.
        var missingId = R.id.exchange_all_success_cta_button
        val ok = ViewBindings.findChildViewById<ButtonPressableView>(viewBinding, missingId)
        if (ok != null) {
            // The opened-safe image only has to be present; it is not passed into the binding.
            missingId = R.id.exchange_all_success_opened_safe
            if (ViewBindings.findChildViewById<ImageView>(viewBinding, missingId) != null) {
                missingId = R.id.exchange_all_success_redeem_amount
                val exchangedCoins = ViewBindings.findChildViewById<OutlineTextView>(viewBinding, missingId)
                if (exchangedCoins != null) {
                    missingId = R.id.exchange_all_success_title
                    val title = ViewBindings.findChildViewById<TextView>(viewBinding, missingId)
                    if (title != null) {
                        val root = viewBinding as ConstraintLayout
                        binding = ActionCardBinding(root, ok, exchangedCoins, title)

                        return root
                    }
                }
            }
        }
        // missingId still holds the last id tried, so if only the redeem amount view is absent the
        // message names that resource rather than an earlier one.
        val resourceName = viewBinding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns without touching any view if onCreateView stored no binding or clearBinding
        // already reset it.
        val elements = binding ?: return

        elements.subtitleText.text =
            StringResources.getLocalizedString("exchange_all_prizes_success_popup_title")

        elements.titleText.text =
            viewModel.exchangedCoinsValue.formatInteger()

        elements.pressButton.apply {
            setButtonPressableText(StringResources.getLocalizedString("exchange_all_prizes_success_popup_button"))
            setOnButtonPressedListener {
                closeDialogThroughNavigation(null)
            }
        }
    }

}
