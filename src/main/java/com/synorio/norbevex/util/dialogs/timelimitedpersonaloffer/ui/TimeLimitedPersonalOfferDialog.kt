/*
 * Shows a time-limited personal offer as a navigation dialog. It inflates a view binding, seeds
 * the view model from navigation arguments, and renders each state collected while the view is
 * resumed. A Loaded offer that is active and has a store item fills the background, rewards, coin
 * amounts, sale badge and buy button, then starts a one-second countdown. Inactive or item-less
 * offers and Error states report ShouldUpdate under REQUEST_KEY and close the dialog, while the
 * back and close actions report NoUpdateNeeded. The countdown timer and offer controller live with
 * the view and are released in onDestroyView.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.model.api.promotions.tlpo.local.isActive
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferReward
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferRewardType
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.view.TimeLimitedPersonalOfferRewardView
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel.TimeLimitedPersonalOfferState
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel.TimeLimitedPersonalOfferViewModel
import databinding.DialogTimeLimitedPersonalOfferBinding
import app.dialog.DialogActionListener
import common.util.formatInteger
import common.util.formatPrice
import results.observeResult
import imageloading.loadImageWithCallback
import kotlinx.coroutines.launch
import app.norbevex.StringResources
import pelberia.StoreItemOfferController
import scopes.CoroutineScopes
import time.TimeFormatter.now
import app.dialog2.NavigationDialogFragment
import app.dalrodor.dialog.OfferCountDownTimer
import app.dalrodor.dialog.OpenStoreItemAction
import app.dalrodor.dialog.RewardClaimAction
import app.dalrodor.dialog.ShowContentAndTrack
import app.dalrodor.dialog.TimeLimitedPersonalOfferDialogArgs
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class TimeLimitedPersonalOfferDialog : NavigationDialogFragment<DialogTimeLimitedPersonalOfferBinding>(), DialogActionListener {
    val viewModel by viewModels<TimeLimitedPersonalOfferViewModel>()
    val args by navArgs<TimeLimitedPersonalOfferDialogArgs>()

    /**
     * Set in onCreateView and nulled by clearBinding; handleState reads it through binding?.let,
     * so a state arriving without a view renders nothing.
     */
    var binding: DialogTimeLimitedPersonalOfferBinding? = null

    /**
     * The viewModel property already compiles to a JVM getter named getViewModel, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): TimeLimitedPersonalOfferViewModel = viewModel
    /**
     * Holds at most one running countdown, because handleState cancels it before each replacement.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created in onViewCreated with a weak reference to this dialog and cleared in onDestroyView,
     * so it lasts only as long as one view.
     */
    internal var storeItemOfferController: StoreItemOfferController? = null

    /**
     * Back press reports that no refresh is needed, then closes through notifyUpdate.
     */
    override fun onBackPressedDismiss() {
        notifyUpdate(TimeLimitedOfferUpdateTag.NoUpdateNeeded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val value = DialogTimeLimitedPersonalOfferBinding.inflate(inflater, container, false)
        binding = value
        return value.root
    }

    /**
     * Stops further countdown ticks and releases the offer controller before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        storeItemOfferController?.clear()
        super.onDestroyView()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        storeItemOfferController = CoroutineScopes.createOfferController(WeakReference(this))

        viewModel.trigger = args.trigger
        // When the arguments carry a model, it is pushed as Loaded immediately; otherwise the
        // state keeps whatever the view model already holds.
        args.model?.let { viewModel.state.value = TimeLimitedPersonalOfferState.Loaded(it) }

        // A true purchase result closes the dialog with a null result and sets nothing under
        // REQUEST_KEY.
        observeResult<Boolean>(REQUEST_KEY_PURCHASE_RESULT, true) { result ->
            if (result == true) closeDialogThroughNavigation(null)
        }

        // Collection pauses below RESUMED and restarts on resume, so handleState can render the
        // same state more than once.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(::handleState)
        }
    }

    private fun handleState(state: TimeLimitedPersonalOfferState) {
        when (state) {
            is TimeLimitedPersonalOfferState.Loaded -> binding?.let { binding ->
                val model = state.model

                // An offer is shown only if it is active and has a non-empty store item id; any
                // other offer makes the dialog ask for a refresh.
                if (model.isActive() && model.storeItemId.isNotEmpty()) {
                    loadImageWithCallback(binding.backgroundImageView, model.backgroundUrl, ShowContentAndTrack(this, binding, model))

                    val showRewardsContainer = model.rewards.isNotEmpty()
                    binding.rewardsContainerLinearLayout.apply {
                        isVisible = showRewardsContainer

                        // Clears earlier reward views so a repeated render does not duplicate
                        // them.
                        removeAllViews()

                        model.rewards.forEach { reward ->
                            val view = TimeLimitedPersonalOfferRewardView(requireContext(), null).apply {
                                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)

                                setReward(reward)
                                onInfoButtonClicked = RewardClaimAction(this@TimeLimitedPersonalOfferDialog, reward)
                            }

                            addView(view)
                        }
                    }

                    binding.coinsAmountTextView.text = formatInteger(model.coins)
                    // The crossed-out old amount is shown only when wasCoins is non-zero, e.g. 0
                    // hides it.
                    binding.oldCoinsAmountFrameLayout.isVisible = model.wasCoins != 0
                    binding.oldCoinsAmountTextView.text = formatInteger(model.wasCoins)
                    binding.saleContainerFrameLayout.isVisible = model.salePercentage != null
                    // Each space in the formatted badge text becomes a line break, so the badge
                    // stacks its words vertically.
                    binding.saleAmountTextView.text =
                        StringResources.getFormattedString("dynamic_sale_badge_android", model.salePercentage).replace(" ", "\n")

                    binding.closeDialogImageButton.setOnClickListener { onBackPressedDismiss() }

                    binding.buyButton.apply {
                        val price = formatPrice(model.currency, model.formattedPrice)

                        setButtonPressableText(price)
                        setOnButtonPressedListener(OpenStoreItemAction(this@TimeLimitedPersonalOfferDialog, model))
                    }

                    // Remaining offer time, never negative, ticking once per second
                    val diff = (model.availableTill - now()).coerceAtLeast(0)

                    // The previous timer is cancelled before a new one is assigned on every Loaded
                    // state, so only one timer runs; onDestroyView cancels the latest.
                    countDownTimer?.cancel()
                    countDownTimer = OfferCountDownTimer(
                        diff,
                        this,
                        TimeUnit.SECONDS.toMillis(1)
                    ).start()
                } else {
                    // The offer cannot be shown, so the caller is told to refresh and the dialog
                    // closes.
                    notifyUpdate(TimeLimitedOfferUpdateTag.ShouldUpdate)
                }
            }

            // Any state other than Loaded or Error is ignored.
            TimeLimitedPersonalOfferState.Error -> notifyUpdate(TimeLimitedOfferUpdateTag.ShouldUpdate)

            else -> Unit
        }
    }

    /**
     * Sets the result before closing, so the caller receives the tag through REQUEST_KEY.
     */
    fun notifyUpdate(tag: TimeLimitedOfferUpdateTag) {
        setResult(tag, REQUEST_KEY)

        closeDialogThroughNavigation(null)
    }

    companion object {
        private const val REQUEST_KEY = "TIME_LIMITED_PERSONAL_OFFER_DIALOG_CALLBACK"
        private const val REQUEST_KEY_PURCHASE_RESULT = "PURCHASE_RESULT_KEY"

        /**
         * Returns the amount of the first reward of the given type, or null when the list is empty
         * or has no such type.
         */
        internal fun findRewardAmount(rewards: List<TimeLimitedPersonalOfferReward>, type: TimeLimitedPersonalOfferRewardType): Int? {
            return rewards.find { it.type == type }?.amount
        }
    }
}
