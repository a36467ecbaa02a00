/*
 * A dialog shown when the user is out of keys. It inflates its layout by hand, wraps the views in
 * a CheckoutBinding, and offers two ways to recharge: paying with coins or watching a video.
 * Clicks go to the view model or to a DialogClickListener. The view model's state flow, collected
 * only while the dialog is resumed, decides which option is shown, fills in the texts and closes
 * the dialog. Every close made in this class, except the one on the Error state, first stores a
 * CylaRixDialogResult under one fixed key.
 */
package com.synorio.norbevex.util.dialogs.cylarix

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding2.CheckoutBinding
import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import dialog.BaseBindingDialog
import app.garteria.DialogClickListener
import sdk.SdkInitializer
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CylaRixDialog : BaseBindingDialog<CheckoutBinding>() {

    /**
     * Obtained through viewModels(), so it is created on first access and scoped to this dialog.
     */
    val viewModel: CylaRixViewModel by viewModels()

    lateinit var rewardedVideoHelper: SdkInitializer

    /**
     * Null before onCreateView and again after clearBinding, so each view access goes through
     * binding?.
     */
    private var binding: CheckoutBinding? = null

    /**
     * Back handling reports the same Close result as the close button.
     */
    override fun onBackPressedDismiss() {
        setResult(
            CylaRixDialogResult.Close,
            OUT_OF_KEYS_DIALOG_RESULT
        )
        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached by the dialog machinery, not
        // by this inflate call.
        val view = inflater.inflate(R.layout.dialog_out_of_keys, container, false)

        // Every view of the layout must be present, including the purely decorative ones
        fun <T : View> required(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        required<AppCompatImageView>(R.id.bg_image_view)
        val buyButton = required<LinearLayout>(R.id.buy_button_by_coins_layout)
        val closeButton = required<AppCompatImageButton>(R.id.close_dialog_image_button)
        val priceText = required<OutlineTextView>(R.id.coins_amount_to_pay_text_view)
        required<Guideline>(R.id.horizontal_guideline)
        required<AppCompatImageView>(R.id.key_image_view)
        val subtitleText = required<AppCompatTextView>(R.id.keys_amount_text_view)
        required<AppCompatImageView>(R.id.need_more_keys_image_view)
        val titleText = required<OutlineTextView>(R.id.watch_vide_text_view)
        val watchVideo = required<LinearLayout>(R.id.watch_video_button_layout)

        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException.
        // Positional, in the binding's (the layout's) order: its headerContainer is the buy
        // button, titleText the coins price, priceText the watch-video text and footerContainer
        // the watch-video button.
        val currentBinding = CheckoutBinding(
            view as ConstraintLayout,
            buyButton,
            closeButton,
            priceText,
            subtitleText,
            titleText,
            watchVideo
        )
        binding = currentBinding
        return currentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // This is the watch-video text (see the binding mapping above); it is set once here
            // and not changed by state updates.
            priceText.text = StringResources.getString("out_of_keys_recharge_by_video_popup_subtitle")

            closeButton.setOnClickListener {
                setResult(
                    CylaRixDialogResult.Close,
                    OUT_OF_KEYS_DIALOG_RESULT
                )
                closeDialogThroughNavigation(null)
            }
            // Unlike the coins button, the video option does not go through the view model.
            footerContainer.setOnClickListener(DialogClickListener(this@CylaRixDialog, 4))
            headerContainer.setOnClickListener {
                viewModel.handleAction(CylaRixViewModel.CylaRixDialogAction.OnPayWithCoinsClicked)
            }
        }

        // repeatOnLifecycle restarts collection on each resume and cancels it on pause, so no
        // state is handled and no close happens while the dialog is not resumed.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateFlow.collect(::handleDialogState)
            }
        }
    }

    /**
     * When isRechargeSuccessful is null, the dialog stays open. When it is true or false, the
     * result is stored and the close is requested, yet the binding update below still runs on that
     * same state.
     */
    private fun handleDialogState(state: CylaRixDialogState) {
        when (state) {
            is CylaRixDialogState.Loaded -> {
                when (state.isRechargeSuccessful) {
                    true -> {
                        setResult(
                            CylaRixDialogResult.ClosedWithSuccess,
                            OUT_OF_KEYS_DIALOG_RESULT
                        )
                        closeDialogThroughNavigation(null)
                    }
                    false -> {
                        setResult(
                            CylaRixDialogResult.ClosedWithError,
                            OUT_OF_KEYS_DIALOG_RESULT
                        )
                        closeDialogThroughNavigation(null)
                    }
                    null -> Unit
                }
                binding?.apply {
                    state.receiveKeysAction
                        .let { action ->
                            subtitleText.text = StringResources.getString(
                                "out_of_keys_recharge_popup",
                                arrayOf(state.keysAmount)
                            )
                            // Each button is shown only for its own action type, so an action of
                            // any other kind hides both buttons.
                            footerContainer.isVisible = action is CylaRixDialogState.Loaded.ReceiveKeysAction.WatchVideo
                            headerContainer.isVisible = action is CylaRixDialogState.Loaded.ReceiveKeysAction.PayWithCoins
                            // For example, PayWithCoins with coinsAmount 50 shows "50" on the
                            // coins button and hides the video button.
                            titleText.text = (action as? CylaRixDialogState.Loaded.ReceiveKeysAction.PayWithCoins)
                                ?.coinsAmount
                                .toString()
                        }
                }
            }
            // Closes without storing a result, unlike every other close in this class.
            CylaRixDialogState.Error -> closeDialogThroughNavigation(null)
            else -> Unit
        }
    }

    /**
     * Parcelable so that a result can be stored with setResult and read back by the caller.
     */
    @Parcelize
    sealed class CylaRixDialogResult : Parcelable {
        object Idle : CylaRixDialogResult()
        object Close : CylaRixDialogResult()
        object ClosedWithError : CylaRixDialogResult()
        object ClosedWithSuccess : CylaRixDialogResult()
    }

    companion object {
        /**
         * The single key under which every result from this dialog is stored.
         */
        private const val OUT_OF_KEYS_DIALOG_RESULT: String = "OUT_OF_KEYS_DIALOG_RESULT"
    }
}
