/*
 * Drives the demo room's low-balance dialog. It fills its texts from string resources, sends
 * clicks to the view model as actions, and reacts to the events the view model emits. Each ending
 * event sets a DemoLowBalanceDialogResult under one shared key, tagged with the game session id
 * from the navigation arguments, and then closes through navigation. The view model is built
 * lazily through provider objects that all read one shared owner lazy, which resolves to this
 * fragment. The binding exists only between onCreateView and clearBinding, so every binding access
 * uses a safe call.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import bonus2.TextAnimations
import app.ui.util.ScheduledAnimator
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogDemoLowBalanceBinding
import demodialog.DemoLowBalanceDialogArgs
import demodialog.HiltDemoLowBalanceDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.dialog.DialogActionListener
import popup.PopupType
import sdk.SdkInitializer
import app.norbevex.StringResources

/**
 * Dialog shown when user has insufficient balance in demo room.
 * Provides options to watch rewarded video or purchase coins.
 */
@AndroidEntryPoint
class DemoLowBalanceDialog : HiltDemoLowBalanceDialog<DialogDemoLowBalanceBinding>(),
    DialogActionListener {

    /* ****************************** FIELDS **************************************/
    private var binding: DialogDemoLowBalanceBinding? = null

    /**
     * After this runs, the binding?. blocks in onViewCreated and handleEvents do nothing.
     */
    override fun clearBinding() {
        binding = null
    }

    /**
     * Inflates without attaching to the container and keeps the binding for onViewCreated and
     * event handling.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DialogDemoLowBalanceBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    /**
     * Injected by Hilt; initialize is called with the context and PopupType.DEMO_LOW_BALANCE only
     * when a ShowRewardedVideo event arrives and enough banners are available.
     */
    @Inject
    lateinit var rewardedVideoHelper: SdkInitializer

    /**
     * Closes the dialog with a [DemoLowBalanceDialogResult.Closed] result.
     */
    public override fun onBackPressedDismiss() {
        // The result is set before closing. Both a back press and the Closed event reach this
        // path.
        setResult(DemoLowBalanceDialogResult.Closed(navArgs.gameSessionId), DemoLowBalanceDialogResult.KEY)
        closeDialogThroughNavigation(null)
    }

    /* ****************************** VIEW MODEL **************************************/
    val viewModel: DemoLowBalanceViewModel by run {
        // The store, extras and factory providers all share this one lazy, so they read the same
        // owner, which is this fragment. NONE means the lazy does no locking.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            DemoLowBalanceViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(owner),
            ViewModelFactoryProvider(this, owner)
        )
    }

    /* ****************************** ARGUMENTS **************************************/
    private val navArgs: DemoLowBalanceDialogArgs by NavArgsLazy(DemoLowBalanceDialogArgs::class, ArgumentsProvider(this))

    /**
     * Click listeners only send actions; results and closing happen later in handleEvents, once
     * the view model answers with an event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind only if binding is available
        binding?.apply {
            val subtitle = StringResources.getString("demo_room_low_balance_popup_subtitle")
            subtitleTextView.text = subtitle

            // Underline the purchase call to action
            val underlined = StringResources.getString("demo_room_low_balance_popup_coins_CTA")
            // When the CTA string is empty, the purchase text gets no span and no click listener,
            // so no purchase action can be sent from it.
            if (underlined.isNotEmpty()) {
                val spannable = SpannableString(underlined)
                // The span covers the whole string, from index 0 to its length. For example, a
                // 9-character label is underlined from 0 to 9.
                spannable.setSpan(UnderlineSpan(), 0, underlined.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                purchaseNowTextView.text = spannable
                purchaseNowTextView.setOnClickListener { viewModel.handleAction(DemoLowBalanceAction.OnPurchaseClicked) }
            }

            videoNotAvailableTextView.text = StringResources.getString("rewarded_video_banner_not_available")

            closeImageView.setOnClickListener { viewModel.handleAction(DemoLowBalanceAction.OnCloseIconClicked) }
            val buttonText = StringResources.getString("demo_room_low_balance_popup_CTA")
            actionButton.setButtonPressableText(buttonText)
            actionButton.setOnClickListener { viewModel.handleAction(DemoLowBalanceAction.OnWatchVideoClicked) }
        }

        // Observe view model events while resumed
        lifecycleScope.launch {
            // Events are collected only while the view lifecycle is at least RESUMED. Collection
            // stops below that state and restarts when the view resumes.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(::handleEvents)
        }
    }

    /**
     * Handles one event. Afterwards, if events is a MutableSharedFlow, its replay cache is cleared
     * so that a restarted collection does not handle the same event again.
     */
    private fun handleEvents(event: DemoLowBalanceViewModel.LowBalanceEvent) {
        when (event) {
            DemoLowBalanceViewModel.LowBalanceEvent.ShowRewardedVideo -> {
                // Disable the action button
                binding?.actionButton?.isEnabled = false

                // The action button has already been disabled in both branches. Without banners,
                // only the not-available text shakes, and the SDK is not called.
                if (!viewModel.enoughBanners) {
                    // Show the video-not-available message
                    binding?.apply {
                        // The shake is set up on a ScheduledAnimator, and its start runs in this
                        // fragment's lifecycleScope.
                        val sa = ScheduledAnimator()
                        TextAnimations.playShakeAnimation(sa, videoNotAvailableTextView)
                        lifecycleScope.launch {
                            sa.start()
                        }
                    }
                } else {
                    // The observation runs in viewModelScope, so it belongs to the view model
                    // rather than this view. The job is stored and launched before the SDK is
                    // initialized.
                    viewModel.rewardedVideoJob = viewModel.viewModelScope.launch {
                        viewModel.observeRewardedVideo()
                    }
                    val context = requireContext()
                    rewardedVideoHelper.initialize(context, PopupType.DEMO_LOW_BALANCE)
                }
            }
            is DemoLowBalanceViewModel.LowBalanceEvent.OnVideoRewarded -> {
                // The reward model from the event is passed into the result together with the
                // session id, and then the dialog closes.
                setResult(
                    DemoLowBalanceDialogResult.ShowAdVideoReward(event.reward, navArgs.gameSessionId),
                    DemoLowBalanceDialogResult.KEY
                )
                closeDialogThroughNavigation(null)
            }
            DemoLowBalanceViewModel.LowBalanceEvent.PurchaseMoreCoins -> {
                setResult(DemoLowBalanceDialogResult.PurchaseCoins(navArgs.gameSessionId), DemoLowBalanceDialogResult.KEY)
                closeDialogThroughNavigation(null)
            }
            // Reuses the back-press path, so this event produces the same Closed result.
            DemoLowBalanceViewModel.LowBalanceEvent.Closed -> onBackPressedDismiss()
        }
        (viewModel.events as? MutableSharedFlow<*>)?.resetReplayCache()
    }

    /**
     * Result contract - Sealed class for type-safe dialog results
     */
    sealed class DemoLowBalanceDialogResult : Parcelable {
        /**
         * Every variant is Parcelable and carries the nullable gameSessionId read from the
         * navigation arguments.
         */
        @Parcelize
        data class ShowAdVideoReward(
            val reward: RewardDialogDataModel,
            val gameSessionId: String?
        ) : DemoLowBalanceDialogResult()

        /**
         * Set on a back press and on the Closed event.
         */
        @Parcelize
        data class Closed(
            val gameSessionId: String?
        ) : DemoLowBalanceDialogResult()

        /**
         * Set when the view model emits PurchaseMoreCoins.
         */
        @Parcelize
        data class PurchaseCoins(
            val gameSessionId: String?
        ) : DemoLowBalanceDialogResult()

        companion object {
            /**
             * All three result variants are set under this one key.
             */
            const val KEY = "DEMO_LOW_BALANCE_DIALOG_RESULT"
        }
    }
}
