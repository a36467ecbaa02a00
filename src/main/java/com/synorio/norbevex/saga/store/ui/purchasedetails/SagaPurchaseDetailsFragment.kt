/*
 * Shows a checkout screen for one store item passed in navigation arguments, lets the user pick
 * between a saved card and PayPal, and hands the chosen purchase to SagaPurchaseDetailsViewModel.
 * onViewCreated first calls init on the view model with the item and package name, and only then
 * fills the views, whose rows depend on view model flags. Radio buttons and the email field write
 * back into those flags, and the confirm button reads them to choose the purchase path. Results of
 * external payment screens come back through onActivityResult, while the view model reports
 * loading, errors and success through LiveData that the fragment turns into a progress bar, a
 * dialog or a back navigation.
 */
package com.synorio.norbevex.saga.store.ui.purchasedetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.p_2
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.NavigationState
import buttons.ButtonPressableType
import com.fenvivia.androidapi.models.SdkResult
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import com.synorio.norbevex.saga.SagaInitializer
import databinding.FragmentPurchaseDetailsBinding
import dialogs.PopupButtons
import formatting.formatAmount
import imageloading.loadImage
import mappers.toSagaInfoDialogModel
import popup.PopupFactory
import purchase.SagaPurchaseDetailsFragmentArgs
import purchase.SagaPurchaseDetailsViewModel
import resources.Strings as ResourceStrings
import session.UserSession
import settings.ActivityGuard
import toolbar.ToolbarType
import util.Event
import util.formatWith
import utils.toPriceString
import utils.withAmount

class SagaPurchaseDetailsFragment : BaseFragment<FragmentPurchaseDetailsBinding>(R.layout.fragment_purchase_details) {

    /**
     * Typed navigation arguments; storeSelectedItem supplies the images, amounts, currency and
     * price shown here and is passed again to each purchase call.
     */
    val navArgs: SagaPurchaseDetailsFragmentArgs by navArgs<SagaPurchaseDetailsFragmentArgs>()

    override val viewModel: SagaPurchaseDetailsViewModel by viewModels()

    override val toolbarType = ToolbarType.STORE

    /**
     * Set in onViewCreated, so every later view access goes through binding?. and does nothing
     * while it is null.
     */
    override var binding: FragmentPurchaseDetailsBinding? = null

    /**
     * Dispatches on the request code of the returning payment screen; unknown codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 1 is handled when the result is OK or any data came back; a non-OK result
            // with no data does nothing.
            1 ->
                if (resultCode == Activity.RESULT_OK || data != null) {
                    // An OK result with no data carries no payment result, so an error popup is
                    // shown instead.
                    if (resultCode == Activity.RESULT_OK && data == null) {
                        val popup: PopupFirebaseApiModel
                        if ("Checkout_general_error" == "VIP_welcome_to_the_club_new") {
                            popup = PopupFactory.create("VIP_welcome_to_the_club_new")
                            val button = p_2.b("NO_ACTION", "green button.png")
                            PopupButtons.attach(
                                button,
                                mapOf("en" to ResourceStrings.get(R.string.popup_button_awesome)),
                                popup,
                                button,
                                R.drawable.vip_welcome_popup_background
                            )
                        } else {
                            // Looks up the popup configured under the error key; if none is found,
                            // an empty PopupFirebaseApiModel is used so the dialog still opens.
                            popup = ActivityGuard.getAlertPopupFirebaseApiModel("Checkout_general_error")
                                ?: PopupFirebaseApiModel()
                        }
                        showSagaInfoDialog(popup.toSagaInfoDialogModel())
                    } else {
                        // Every other case with data, including a non-OK result, reads the SDK
                        // result from the extras; if it is absent, nothing happens.
                        val sdkResult: SdkResult? = data?.getParcelableExtra("com.fenvivia.intent.BSNAP_PAYMENT_RESULT")

                        sdkResult?.let {
                            // Finishes the purchase with the token, then last name, then first
                            // name, plus the whole result object.
                            viewModel.completePurchase(it.token, it.billingInfo.lastName, it.billingInfo.firstName, sdkResult = it)
                        }
                    }
                }
            2 ->
                if (resultCode == Activity.RESULT_OK)
                    viewModel.onPaymentSuccess()
                else {
                    // Takes the text from the EXTRA_ERROR extra, falling back to the general store
                    // error string when the extra or the whole Intent is missing.
                    val errorMessage =
                        data?.getStringExtra("EXTRA_ERROR")
                            ?: getString(R.string.coin_store_error_general)
                    viewModel.onPaymentError(errorMessage)
                }
            // Request 3 only leaves the screen.
            3 ->
                activity?.onBackPressed()
        }
    }

    /**
     * Resets the shared navigation state to Default before the view is torn down, so the
     * navigation view model no longer holds this screen's event.
     */
    override fun onDestroyView() {
        with(navigationViewModel) {
            setEvent(navigationState, Event(NavigationState.Default))
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPurchaseDetailsBinding.bind(view)

        // Runs before the views are filled, which read hasSavedCard, isPaypalAvailable and
        // isEmailRequired from the view model.
        with(viewModel) {
            with(navArgs) {
                init(storeSelectedItem, storePackageName)
            }
        }

        binding?.run {
            purchaseDetailsTitle.text = ActivityGuard.getStringByKey("purchase_title")

            with(navArgs.storeSelectedItem) {

                requestManager.loadImage(
                    purchaseDetailsPackageBackground,
                    checkoutBackImage
                )

                requestManager.loadImage(
                    purchaseDetailsPackageImage,
                    checkoutItemImage
                )

                requestManager.loadImage(
                    purchaseDetailsPackageTriangleImage,
                    checkoutTriangleImage
                )

                // Shows coins unless they are zero, otherwise gems: coins 0 and gems 50 shows 50,
                // coins 1200 shows 1200 whatever gems holds.
                purchaseDetailsAmountText.text =
                    formatAmount(coins.takeIf { it != 0 } ?: gems)

                purchaseDetailsCheckoutTotalAmount.text =
                    currency.withAmount(this.price.toPriceString())

                purchaseDetailsPaymentMethodTitle.text =
                    ActivityGuard.getStringByKey("checkout_payment_method")

                // Fills the card template with the card type and last digits held in UserSession.
                purchaseDetailsCardNumber.text =
                    SagaInitializer.applicationContext.getString(R.string.coin_store_card_template)
                        .formatWith(
                            UserSession.cardType(),
                            UserSession.cardLastDigits()
                        )

                purchaseDetailsButtonChange.text =
                    ActivityGuard.getStringByKey("checkout_change")

                // The card number row and the card type row are kept opposite: exactly one of them
                // is visible for a given hasSavedCard.
                purchaseDetailsCardNumberRoot.visibility =
                    if (viewModel.hasSavedCard) View.VISIBLE else View.GONE

                purchaseDetailsCardTypeRoot.visibility =
                    if (viewModel.hasSavedCard) View.GONE else View.VISIBLE

                purchaseDetailsPaypalRoot.visibility =
                    if (viewModel.isPaypalAvailable) View.VISIBLE else View.GONE

                // Checking PayPal clears hasSavedCard and makes the change button unclickable;
                // unchecking sets the flag back to true and re-enables it, then both rows are
                // recomputed.
                purchaseDetailsPaypalRadioButton.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.hasSavedCard = !isChecked
                    purchaseDetailsButtonChange.isClickable = !isChecked
                    // update ui
                    purchaseDetailsCardNumberRoot.visibility =
                        if (viewModel.hasSavedCard) View.VISIBLE else View.GONE
                    purchaseDetailsCardTypeRoot.visibility =
                        if (viewModel.hasSavedCard) View.GONE else View.VISIBLE
                }

                purchaseDetailsCardRadioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Checking the card option ends with hasSavedCard true whether or not it
                        // was already set; unchecking sets it false.
                        viewModel.hasSavedCard =
                            if (viewModel.hasSavedCard) true
                            else {
                                viewModel.hasSavedCard = true
                                true
                            }
                    } else {
                        viewModel.hasSavedCard = false
                    }
                    // update ui
                    purchaseDetailsButtonChange.isClickable = isChecked
                    purchaseDetailsCardNumberRoot.visibility =
                        if (viewModel.hasSavedCard) View.VISIBLE else View.GONE
                    purchaseDetailsCardTypeRoot.visibility =
                        if (viewModel.hasSavedCard) View.GONE else View.VISIBLE
                }

                // Checking the card type option clears isEmailRequired and hides the email input;
                // unchecking sets it and shows the input.
                purchaseDetailsCardTypeRadioButton.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.isEmailRequired = !isChecked
                    purchaseDetailsEnterEmailTextInput.visibility =
                        if (viewModel.isEmailRequired) View.VISIBLE else View.GONE
                }

                // Initial email visibility comes from the flag as it stands after init.
                purchaseDetailsEnterEmailTitle.visibility =
                    if (viewModel.isEmailRequired) View.VISIBLE else View.GONE

                purchaseDetailsEnterEmailTextInput.visibility =
                    if (viewModel.isEmailRequired) View.VISIBLE else View.GONE

                purchaseDetailsCheckoutTotalTitle.text =
                    ActivityGuard.getStringByKey(
                        "checkout_total"
                    )
                purchaseDetailsSecureServerText.text =
                    ActivityGuard.getStringByKey(
                        "checkout_secure_server"
                    )
                purchaseDetailsActionButton.run {
                    setButtonPressableText(
                        ActivityGuard.getStringByKey(
                            "checkout_confirm"
                        )
                    )
                    setButtonPressableType(ButtonPressableType.LONG)
                    setOnButtonPressedListener {
                        // A saved card takes the card purchase path; every other case starts a
                        // PayPal purchase with the item and the current text of the card number
                        // label.
                        when {
                            viewModel.hasSavedCard -> {
                                viewModel.startPurchaseWithCC(navArgs.storeSelectedItem)
                            }
                            viewModel.isEmailRequired -> {
                                viewModel.startPurchaseWithPaypal(navArgs.storeSelectedItem, purchaseDetailsCardNumber.text.toString())
                            }
                            else -> {
                                viewModel.startPurchaseWithPaypal(navArgs.storeSelectedItem, purchaseDetailsCardNumber.text.toString())
                            }
                        }
                    }
                }

                // Changing the card is left entirely to the view model.
                purchaseDetailsButtonChange.setOnClickListener {
                    viewModel.changeCard()
                }
                // Each edit copies the whole field text into viewModel.email, so the view model
                // always holds the latest value.
                purchaseDetailsEnterEmailEditText.addTextChangedListener {
                    viewModel.email = it.toString()
                }
            }
        }

        // The observers use the fragment itself as lifecycle owner; the progress bar follows each
        // loading value.
        viewModel.loading.observe(
            this,
            BaseFragment.LiveDataObserver { isLoading: Boolean ->
                binding?.purchaseDetailsProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        )

        // Each error popup from the view model is shown through the same info dialog used for
        // request 1.
        viewModel.errorPopup.observe(
            this,
            BaseFragment.LiveDataObserver { popup: PopupFirebaseApiModel ->
                showSagaInfoDialog(popup.toSagaInfoDialogModel())
            }
        )

        // A successful purchase closes the screen; the emitted value is ignored.
        viewModel.purchaseSuccess.observe(
            this,
            BaseFragment.LiveDataObserver { _: Any? ->
                activity?.onBackPressed()
            }
        )
    }

}
