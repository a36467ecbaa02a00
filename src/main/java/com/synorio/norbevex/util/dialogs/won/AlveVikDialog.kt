/*
 * Shows a won-prize dialog for demo and regular results and sends the user onward from it.
 * onViewCreated loads the result from the navigation arguments into the view model's resultState,
 * calls sharedState.playWin() and starts the video player. It then collects resultState while the
 * view is resumed and passes each value to handleUiState, which branches on the result subtype.
 * Demo results lead to the demo win dialog through navigateToResult. Regular results wire up the
 * claim, exchange and play actions, and the click subscriptions are added to disposables.
 */
package com.synorio.norbevex.util.dialogs.won

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import databinding.DialogWonPrizeBinding
import common.util.FormatUtils
import imageloading.loadCircleResource
import imageloading.loadImageWithSize
import kotlinx.coroutines.launch
import lifecycleutils.viewLifecycle
import lifecycleutils.viewLifecycleScope
import app.norbevex.StringResources
import app.debug.fragment.navigateCheckedDefault
import ui.dialog.prize.ExchangeButtonBinder
import ui.dialog.prize.AlveVikDialogArgs
import ui.dialog.prize.AlveVikDialogBase
import ui.dialog.prize.AlveVikDialogToDemoWinDialog
import ui.dialog.prize.AlveVikVideoPlayer
import rxviews.pressedStateClicks
import app.norbevex.viewmodel.reduceState
import touch.TouchEventDispatcher
import app.ui.util.setVisibilityState as setViewsVisibility
import java.lang.ref.WeakReference

class AlveVikDialog : AlveVikDialogBase<DialogWonPrizeBinding>(), TouchEventDispatcher {

    /**
     * Set in onCreateView and cleared by clearBinding; every access uses ?., so calls that arrive
     * after teardown do nothing.
     */
    private var binding: DialogWonPrizeBinding? = null
    val viewModel: AlveVikDialogViewModel by viewModels()

    private val args: AlveVikDialogArgs by navArgs()

    /**
     * A demo result leaves the same way as its close button, through navigateToResult. A regular
     * result closes only when canClaim() is false; otherwise this override takes no action.
     */
    override fun onBackPressedDismiss() {
        val wonResult = viewModel.resultState.value

        if (wonResult is AlveVikResult.DemoRegularPrizeWonResult) {

            val demoWinModel = wonResult.wonDialogContentModel

            navigateToResult(
                machineCost = demoWinModel.machineCost,
                gameSessionId = wonResult.gameSessionId
            )
        } else if (!viewModel.canClaim()) {
            closeDialogThroughNavigation(null)
        }
    }

    /**
     * Created in onViewCreated around the video view and released in onDestroyView.
     */
    private var animationHandle: AlveVikVideoPlayer? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogWonPrizeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        // Frees the player before the base class tears the view down.
        animationHandle?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wonResult = args.wonResult
        // The reducer ignores the current state and returns the argument result, so the state
        // comes from the navigation arguments each time the view is created.
        reduceState(viewModel.resultState) { wonResult }
        sharedState.playWin()
        binding?.also { binding ->
            binding.dialogAlveVikBackground.loadCircleResource(R.drawable.machine_info_background)

            // Holds the video view through a WeakReference, so the player keeps no strong
            // reference to it.
            animationHandle = AlveVikVideoPlayer(WeakReference(binding.videoView))

            // play runs in the fragment's lifecycleScope, not the view lifecycle scope used for
            // collection below.
            lifecycleScope.launch {
                animationHandle?.play()
            }
        }

        // flowWithLifecycle restarts collection each time the view lifecycle re-enters RESUMED and
        // stops it below that state, so handleUiState can run several times for the same result.
        viewLifecycleScope.launch {
            viewModel.resultState
                .flowWithLifecycle(viewLifecycle, Lifecycle.State.RESUMED)
                .collect(::handleUiState)
        }
    }

    /**
     * A null result or any other subtype leaves the views unchanged.
     */
    private fun handleUiState(wonResult: AlveVikResult?) {
        binding?.also { binding ->
            val buttonHome = binding.dialogWonButtonHome
            val closeButton = binding.closeImage

            // In demo mode the home button is hidden and the yay button takes over, building a
            // DemoPrizeWonAction from this result.
            if (wonResult is AlveVikResult.DemoRegularPrizeWonResult) {
                buttonHome.visibility = View.GONE

                bindPrizeContent(binding, wonResult.wonDialogContentModel)

                with(binding.yayButton) {
                    visibility = View.VISIBLE
                    setText(
                        StringResources.getString("demo_room_old_win_popup_CTA")
                    )
                    val demoPrizeWonAction = DemoPrizeWonAction(this@AlveVikDialog, wonResult)
                    setOnClickListener { demoPrizeWonAction() }
                }

                // Closing a demo win still moves on to the demo win dialog instead of dismissing.
                closeButton.setOnClickListener {
                    navigateToResult(
                        wonResult.wonDialogContentModel.machineCost,
                        gameSessionId = wonResult.gameSessionId
                    )
                }
            } else if (wonResult is AlveVikResult.RegularWonResult) {

                closeButton.setOnClickListener {
                    closeDialogThroughNavigation(null)
                }

                bindPrizeContent(binding, wonResult.wonDialogContentModel)

                val key = wonResult.wonDialogContentModel

                val claimButton = binding.dialogWonClaimButton
                // The claim button's visibility follows the same canClaim() check used for back
                // presses.
                claimButton.visibility = if (viewModel.canClaim()) View.VISIBLE else View.GONE

                // The exchange option is offered for non-coin prizes without a claim button,
                // once the user reaches the configured threshold.
                val showExchange =
                    !key.shouldShowClaimButton &&
                        viewModel.let { viewModel ->
                            viewModel.userLevelPrefs.userXpLevel.value >= viewModel.exchangeMinLevel() &&
                                !key.isCoinsPrize
                        }

                // For example, with no claim button, a user XP level of 5, an exchangeMinLevel()
                // of 3 and a non-coin prize, the group is shown. In every other case INVISIBLE
                // hides it but keeps its layout space.
                binding.dialogWonExchangeGroup.visibility = if (showExchange) View.VISIBLE else View.INVISIBLE

                // Home, the play group, the play-again text and the close button are set together
                // from !viewModel.canClaim().
                setViewsVisibility(
                    !viewModel.canClaim(),
                    false,
                    buttonHome,
                    binding.dialogWonPlayGroup,
                    binding.dialogWonPlayAgain,
                    closeButton
                )

                // A null redeemValue leaves the coin label empty; otherwise the value goes through
                // toInt() before formatting.
                val exchangeAmount = key.redeemValue?.let {
                    FormatUtils.formatInteger(it.toInt())
                } ?: ""

                binding.dialogWonExchangeCoinValue.text = exchangeAmount

                val freebieTicketsAmount = key.freebieTicketsAmount
                // The ticket animation runs only for a positive count; null or zero skips it.
                if (freebieTicketsAmount != null && freebieTicketsAmount > 0) {
                    binding.dialogWonAnimatedTicket.animateTickets(freebieTicketsAmount) {}
                }

                val exchangeButton = binding.dialogWonExchangeButton
                exchangeButton.loadCircleResource(R.drawable.btn_purple)

                binding.dialogWonExchangeCoin.loadCircleResource(R.drawable.coin_purple_outline)

                binding.dialogWonPlayAgain.text = StringResources.getString("won_popup_subtitle_play_again")

                claimButton.setButtonPressableText(
                    StringResources.getString("won_popup_claim_title")
                )

                binding.dialogWonExchangeButtonText.text = StringResources.getString("won_popup_exchange_button_title")

                buttonHome.setOnClickListener {
                    closeDialogThroughNavigation(null)
                }

                claimButton.setOnButtonPressedListener(
                    ClaimPrizeAction(this, wonResult)
                )

                val currentPrizeInfo = wonResult.currentPrizeInfo

                // Press events from the exchange button go to ExchangeButtonBinder with the
                // current prize info, and the subscription is kept in disposables.
                val exchangeClicks = exchangeButton.pressedStateClicks()
                val onExchangeClick = ExchangeButtonBinder(
                    binding,
                    this,
                    currentPrizeInfo
                )
                disposables.add(exchangeClicks.subscribe { onExchangeClick(it) })

                val playButton = binding.dialogWonPlayButton
                playButton.loadCircleResource(R.drawable.green_button)

                binding.dialogWonPlayButtonIcon.loadCircleResource(R.drawable.won_dialog_play_coin_up)

                // The play button label shows the machine cost formatted with
                // FormatUtils.formatThousands.
                binding.dialogWonPlayButtonText.text =
                    FormatUtils.formatThousands(wonResult.wonDialogContentModel.machineCost)

                val playClicks = playButton.pressedStateClicks()
                val onPlayClick = PlayButtonStateObserver(binding, this)
                disposables.add(playClicks.subscribe { onPlayClick(it) })
            }
        }
    }

    /**
     * Opens the demo win dialog with the session id and machine cost; the back press and the demo
     * close button both use it.
     */
    fun navigateToResult(machineCost: Int, gameSessionId: String) =
        navigateCheckedDefault(AlveVikDialogToDemoWinDialog(gameSessionId, machineCost))

    /**
     * Forwards touch events to the dialog's root view and does nothing once the binding is
     * cleared.
     */
    override fun dispatchTouchEvent2(ev: MotionEvent) {
        binding?.root?.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * A null dynamicCoinsRedeem shows the prize image loaded from prizeImage; otherwise the
         * dynamic coin image and the formatted amount are shown. Only the chosen views are made
         * visible, and the other set is never hidden here.
         */
        fun bindPrizeContent(binding: DialogWonPrizeBinding, wonDialogContentModel: WonDialogPrizeModel) {
            if (wonDialogContentModel.dynamicCoinsRedeem == null) {
                val prizeImage = wonDialogContentModel.prizeImage
                binding.dialogAlveVikImage.also { prizeImageView ->
                    prizeImageView.visibility = View.VISIBLE
                    prizeImageView.loadImageWithSize(url = prizeImage)
                }
            } else {
                with(binding) {
                    dialogWonDynamicCoinsImage.visibility = View.VISIBLE
                    dialogWonDynamicCoinsRedeem.visibility = View.VISIBLE
                    dialogWonDynamicCoinsRedeem.text =
                        FormatUtils.formatThousands(wonDialogContentModel.dynamicCoinsRedeem!!)
                }
            }
        }
    }
}
