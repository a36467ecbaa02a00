/*
 * Shows a personal store offer read from the navigation arguments. It fills the overlay binding
 * with formatted coin counts, the price and remote strings, and loads a background image. The buy
 * button passes the offer model to PersonalOfferFetchAction. Purchase results observed under
 * "PURCHASE_RESULT_KEY" go to PersonalOfferPurchaseHandler. The binding lives from onCreateView
 * until clearBinding, and the offer controller lives from onViewCreated until onDestroyView.
 * finishWithResult publishes the outcome under "PERSONAL_OFFER_DIALOG_CALLBACK".
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.calls.StoreRepository
import com.synorio.norbevex.store_api.StoreItemApiModel
import app.ui.binding2.GameOverlayBinding
import app.ui.dialog.HappyHourPanelVisibilityAction
import app.ui.dialog.PersonalOfferDialogArgs
import app.ui.dialog.PersonalOfferDialogBase
import app.ui.dialog.PersonalOfferFetchAction
import app.ui.dialog.PersonalOfferPurchaseHandler
import common.util.FormatUtils
import app.glide.ImageLoader
import java.lang.ref.WeakReference
import app.dialog.DialogActionListener
import pelberia.StoreItemOfferController
import results.observeResult
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import scopes.CoroutineScopes
import app.norbevex.StringResources

class PersonalOfferDialog : PersonalOfferDialogBase<GameOverlayBinding>(), DialogActionListener {
    /**
     * Holds the navigation arguments, not a view model; navArgs reads them lazily on first access.
     */
    val viewModel: PersonalOfferDialogArgs by navArgs()

    /**
     * Null outside the view's lifetime, so every use goes through a safe call and does nothing
     * after clearBinding.
     */
    var binding: GameOverlayBinding? = null

    /**
     * Created anew in each onViewCreated and cleared in onDestroyView.
     */
    internal var offerController: StoreItemOfferController? = null
    internal var storeRepository: StoreRepository? = null

    var storeItem: StoreItemApiModel? = null

    override fun onBackPressedDismiss() {
        finishWithResult(false)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameOverlayBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this assertion cannot fail.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clears the controller before the base class tears the view down.
        offerController?.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listens for the purchase result delivered by the store
        val purchaseHandler = PersonalOfferPurchaseHandler(this)
        // Results that arrive as null are dropped by the let.
        observeResult<GeneralPurchaseResult>("PURCHASE_RESULT_KEY", true) { result -> result?.let(purchaseHandler) }

        // The controller gets only a weak reference to the dialog, so it does not keep the dialog
        // reachable.
        offerController = CoroutineScopes.createOfferController(WeakReference(this))
        binding?.let { binding ->
            val currentData = viewModel.personalOfferModel

            with(ImageLoader) {
                // The visibility action receives the binding so the image callback can change
                // views in it.
                this@PersonalOfferDialog.loadWithCallback(
                    binding.personalOfferBackgroundImage, currentData.backgroundUrl,
                    HappyHourPanelVisibilityAction(
                        binding
                    )
                )
            }

            val coins = FormatUtils.formatInteger(currentData.coins)
            binding.titleText.text = coins

            //Old bonus
            val coinsOriginal = FormatUtils.formatInteger(currentData.coinsOriginal)
            // Shows the original coin count next to the current count in titleText.
            binding.subtitleText.text = coinsOriginal

            val buttonText = StringResources.getFirebaseString("personal_offer_for_only_title")
            binding.secondaryLabel.text = buttonText

            val price = FormatUtils.formatPrice(currentData.currency, currentData.formattedPrice)
            binding.primaryLabel.text = price

            val buyNowText = StringResources.getFirebaseString("personal_offer_buy_now_button_title")
            with(binding.playButton) {
                buttonPressableText = buyNowText
                setOnButtonPressedListener(PersonalOfferFetchAction(this@PersonalOfferDialog, currentData))
            }

            // The close icon shares the back-press path, so both report false and close the
            // dialog.
            binding.closeButton.setOnClickListener { this@PersonalOfferDialog.onBackPressedDismiss() }

            val oldBonusAvailable = currentData.onSale
            // GONE removes the info group from layout entirely when the offer is not on sale.
            val groupVisibility = if (oldBonusAvailable) View.VISIBLE else View.GONE
            binding.infoGroup.visibility = groupVisibility
        }
    }

    /** Shows the loading view in place of the offer's controls while a purchase starts, and back. */
    fun setLoading(isLoading: Boolean) {
        binding?.run {
            loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
            controlsContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    /**
     * A false result is published and then closes the dialog; a true result is only published, and
     * the dialog stays open here.
     */
    fun finishWithResult(result: Boolean) {
        setResult(result, "PERSONAL_OFFER_DIALOG_CALLBACK")
        if (!result) {
            closeDialogThroughNavigation(null)
        }
    }
}
