/*
 * Shows a one-week delivery offer. onCreateView inflates the layout, requires four views (the
 * background only checked), and stores the other three with the root in a nullable KeyPadBinding.
 * onViewCreated uses that binding to close on the close button, attach the claim action to the
 * action button, show the offer price from the navigation arguments and set the subtitle text.
 * clearBinding releases the binding.
 */
package com.synorio.norbevex.util.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs
import app.ui.binding2.KeyPadBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import dialogs.BaseBindingDialog as BaseSubscriptionOfferDialog
import app.subscription.offer.OneWeekDeliveryOfferDialogArgs
import app.subscription.offer.OneWeekDeliveryOfferDialogClaimAction
import app.norbevex.StringResources

class OneWeekDeliveryOfferDialog : BaseSubscriptionOfferDialog<KeyPadBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private var binding: KeyPadBinding? = null
    /**
     * Resolved lazily from the fragment arguments on first access, here inside onViewCreated;
     * navArgs throws if the fragment has no arguments at that point.
     */
    val args: OneWeekDeliveryOfferDialogArgs by navArgs()
    /**
     * Created lazily and scoped to this fragment on first access.
     */
    val viewModel: SubscriptionViewModel by viewModels()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_one_week_delivery_offer, container, false)
        var id: Int
        var constraintLayout: ConstraintLayout
        // id always holds the last id looked up, so the exception below can name the missing view.
        id = R.id.one_week_delivery_offer_action_button
        val oneWeekDeliveryOfferActionButton = (ViewBindings.findChildViewById<View>(view, id) as ButtonPressableView?)
        if (oneWeekDeliveryOfferActionButton != null) {
            id = R.id.one_week_delivery_offer_bg
            // The background has to be present but is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                id = R.id.one_week_delivery_offer_close_button
                val oneWeekDeliveryOfferCloseButton = (ViewBindings.findChildViewById<View>(view, id) as ImageButton?)
                if (oneWeekDeliveryOfferCloseButton != null) {
                    id = R.id.one_week_delivery_offer_text
                    val oneWeekDeliveryOfferText = (ViewBindings.findChildViewById<View>(view, id) as OutlineTextView?)
                    if (oneWeekDeliveryOfferText != null) {
                        constraintLayout = view as ConstraintLayout
                        val keyPadBinding = KeyPadBinding(
                            constraintLayout,
                            oneWeekDeliveryOfferActionButton,
                            oneWeekDeliveryOfferCloseButton,
                            oneWeekDeliveryOfferText,
                        )
                        this.binding = keyPadBinding
                        return constraintLayout
                    }
                }
            }
        }
        // Reached when any required view is absent from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            imageButton.setOnClickListener { closeDialogThroughNavigation(null) }
            button.apply {
                // The claim action receives this dialog, so it can act on the dialog once the
                // button is pressed.
                setOnButtonPressedListener(OneWeekDeliveryOfferDialogClaimAction(this@OneWeekDeliveryOfferDialog))
                // The button label is the offer's price with currency, taken directly from the
                // navigation argument.
                buttonPressableText = args.subscriptionOffer.priceWithCurrency
            }
            label.text = StringResources.getString("fenvivia_free_shipping_popup_subtitle")
        }
    }
}
