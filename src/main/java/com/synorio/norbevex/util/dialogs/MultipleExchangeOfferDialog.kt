/*
 * Shows an offer popup where the user can exchange prizes, continue the flow or close it, in one
 * of two variants picked by the navigation argument shouldOfferExchangeAllPrizes. onCreateView
 * checks seven required child views in a fixed order and either builds a ButtonGroupBinding or
 * throws, naming the first missing view. onViewCreated reads the arguments to pick the background,
 * title and button labels. Each of the three exits writes a MultipleExchangeOfferDialogAction
 * under the same result key and then calls closeDialogThroughNavigation, so callers can tell the
 * choice apart only by the action value.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ButtonGroupBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import app.ui.dialog.MultipleExchangeOfferDialogArgs
import app.ui.dialog.MultipleExchangeOfferDialogBase
import common.util.formatInteger
import imageloading.loadImage
import app.norbevex.StringResources

class MultipleExchangeOfferDialog :
    MultipleExchangeOfferDialogBase<ButtonGroupBinding>() {

    private val viewModel by navArgs<MultipleExchangeOfferDialogArgs>()

    private var binding: ButtonGroupBinding? = null

    /**
     * Exposes the lazily read navigation arguments outside the class; onViewCreated reads every
     * argument through this getter.
     */
    val state: MultipleExchangeOfferDialogArgs get() = viewModel

    override fun clearBinding() {
        binding = null
    }

    /**
     * The close button also ends here. OnClose is recorded before closeDialogThroughNavigation
     * runs, so the result is already set when the dialog closes.
     */
    override fun onBackPressedDismiss() {
        setResult(MultipleExchangeOfferDialogAction.OnClose, "MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION")
        closeDialogThroughNavigation(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = inflater.inflate(R.layout.dialog_exchange_last_chance, null, false)

        // Look up the required child views in order; the first one missing is reported.
        var missingId = R.id.dialog_exchange_last_chance_amount
        val bottomText = ViewBindings.findChildViewById<OutlineTextView>(viewBinding, missingId)
        if (bottomText != null) {
            missingId = R.id.dialog_exchange_last_chance_background_image
            val backgroundImage = ViewBindings.findChildViewById<ImageView>(viewBinding, missingId)
            if (backgroundImage != null) {
                missingId = R.id.dialog_exchange_last_chance_close_button
                val imageButton = ViewBindings.findChildViewById<ImageButton>(viewBinding, missingId)
                if (imageButton != null) {
                    missingId = R.id.dialog_exchange_last_chance_content_top
                    // The content-top guideline must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<Guideline>(viewBinding, missingId) != null) {
                        missingId = R.id.dialog_exchange_last_chance_continue_flow_action
                        val pressButtonA = ViewBindings.findChildViewById<ButtonPressableView>(viewBinding, missingId)
                        if (pressButtonA != null) {
                            missingId = R.id.dialog_exchange_last_chance_exchange_action
                            val pressButtonB = ViewBindings.findChildViewById<ButtonPressableView>(viewBinding, missingId)
                            if (pressButtonB != null) {
                                missingId = R.id.dialog_exchange_last_chance_title
                                val titleText = ViewBindings.findChildViewById<OutlineTextView>(viewBinding, missingId)
                                if (titleText != null) {
                                    val root = viewBinding as ConstraintLayout
                                    // Arguments are passed in lookup order without the guideline;
                                    // pressButtonA is the continue-flow view and pressButtonB is
                                    // the exchange view.
                                    binding = ButtonGroupBinding(
                                        root,
                                        bottomText,
                                        backgroundImage,
                                        imageButton,
                                        pressButtonA,
                                        pressButtonB,
                                        titleText
                                    )

                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names whichever id was being looked up when the chain stopped; for example,
        // if only the close button is missing, it names that resource.
        val resourceName = viewBinding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val elements = binding ?: return

        // A true flag picks the exchange-all background and false picks the last-chance
        // background; the same flag also drives the title and both button labels below.
        elements.imageView.loadImage(
            when {
                state.shouldOfferExchangeAllPrizes -> R.drawable.dialog_exchange_all_on_ooc_background
                else -> R.drawable.dialog_exchange_last_chance_background
            }
        )

        elements.titleText.text = when {
            // The machine subtitle takes totalPrizesToExchange as a format argument; the
            // last-chance title takes none.
            state.shouldOfferExchangeAllPrizes -> StringResources.getLocalizedFormat(
                "exchange_all_prizes_machine_subtitle",
                with(state) { totalPrizesToExchange }
            )

            else -> StringResources.getLocalizedString("exchange_all_prizes_last_chance_popup_title")
        }

        // The amount text is the same in both variants and comes from coinsAmountToGet.
        elements.bottomText.text = state.coinsAmountToGet.formatInteger()

        elements.pressButtonB.apply {
            setButtonPressableText(
                StringResources.getLocalizedString(
                    when {
                        state.shouldOfferExchangeAllPrizes -> "exchange_all_prizes_machine_button_exchange"
                        else -> "exchange_all_prizes_last_chance_popup_exchange_button"
                    }
                )
            )

            // Setting the result before closing keeps the same order as onBackPressedDismiss, so
            // every exit writes its action before the dialog closes.
            setOnButtonPressedListener {
                setResult(MultipleExchangeOfferDialogAction.OnExchange, "MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION")
                closeDialogThroughNavigation(null)
            }
        }

        elements.pressButtonA.apply {
            // The key is built from a shared prefix: true yields
            // exchange_all_prizes_machine_button_dismiss and false yields
            // exchange_all_prizes_last_chance_popup_ship_button.
            setButtonPressableText(
                StringResources.getLocalizedString(
                    "exchange_all_prizes_${
                        when {
                            state.shouldOfferExchangeAllPrizes -> "machine_button_dismiss"
                            else -> "last_chance_popup_ship_button"
                        }
                    }"
                )
            )
            setOnButtonPressedListener {
                // OnContinueFlow is a separate value from OnClose, so this button and the close
                // button leave different results under the same key.
                setResult(MultipleExchangeOfferDialogAction.OnContinueFlow, "MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION")
                closeDialogThroughNavigation(null)
            }
        }

        // The close button reuses onBackPressedDismiss, so tapping it records OnClose and closes
        // through the same method.
        elements.imageButton.setOnClickListener{
           onBackPressedDismiss()
        }

    }
}
