/*
 * A dialog that shows a vertical list of progression stages followed by one grand prize cell, with
 * two claw views whose wires are stretched to follow that list. Both adapters report every user
 * action and render step as a ClawEvent to one callback. The callback claims stages through the
 * view model, resizes the active claw's wire, animates claimed rewards or opens the prize info
 * deep link. The view model's state is read each time to choose the claw (right while the last
 * stage is in progress, left otherwise) and to pause wire tracking during the intro animation. The
 * binding is created in onCreateView and wired in onViewCreated, and the timer and reward
 * animation are cancelled in onDestroyView.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main

import android.animation.AnimatorSet
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.impl.ui.claw.ClawView
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.animation.IxnoDorCellItemAnimator
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.scrolling.IxnoDorLayoutManager
import com.google.android.play.core.assetpacks.a1_2

import app.navigation.findNavControllerSafely
import app.ui.util.ViewAnimations

import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import app.dialog2.NavigationDialogFragment
import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.IxnoDorCongratsDialog

import ui.bindings.ClawRewardBinding

import ixnodor.dialog.AnimationValues
import dialog.BaseBindingDialog
import ixnodor.dialog.ClaimCountdownTimer
import ixnodor.dialog.ClaimedRewardsLayoutAction
import ixnodor.dialog.CongratsResultHandler
import ixnodor.dialog.ErrorHandler
import ixnodor.dialog.InfoDialogAction
import ixnodor.dialog.LastItemTopMarginDecoration
import ixnodor.dialog.ObserveDataCoroutine
import ixnodor.dialog.ProgressVisibilityHandler
import ixnodor.dialog.ProgressionTracker
import ixnodor.dialog.StageRewardRunnable
import ixnodor.dialog.TaskRunnable

import app.dialog.DialogActionListener

import progression.ClawEvent
import progression.GrandPrizeAdapter
import progression.ProgressionAdapter

import time.TimeFormatter as TimeProvider

import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

/**
 * Uses the nullable binding it inflates itself, so every view access goes through binding?.let and
 * does nothing once clearBinding has run.
 */
class IxnoDorDialog : BaseBindingDialog<ClawRewardBinding>(), DialogActionListener {

    companion object {
        /**
         * Serves both as the start index when the cell list is split and as the 0 px fallback when
         * no visible view holder can be measured.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by setupLayoutManager after the first install, so later calls keep the existing layout
     * manager and its scroll position.
     */
    var layoutManagerSet = false
    var adapter: ConcatAdapter? = null
    var topAdapter: ProgressionAdapter? = null
    var bottomAdapter: GrandPrizeAdapter? = null
    /**
     * Holds at most one countdown: startTimer cancels the previous one before replacing it, and
     * onDestroyView cancels and clears it.
     */
    var timer: CountDownTimer? = null
    val progressionTracker = ProgressionTracker()

    fun onDialogClosed() {
        // The Closed result is published under its key before navigating away, so the caller can
        // observe it once this dialog is gone.
        setResult(IxnoDorDialogResult.Closed, "GREAT_CLAW_DIALOG_RESULT")
        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }

    var binding: ClawRewardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ClawRewardBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onDestroyView() {
        // Stopping the countdown and the reward animation before super keeps their callbacks from
        // running against a view that is being torn down.
        timer?.cancel()
        timer = null
        animatorSet.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.closeButton.setOnClickListener { onDialogClosed() }
            b.backButton.setOnClickListener {
                findNavControllerSafely(false)?.navigate(R.id.to_ixnoDorInfoDialog, Bundle(), null)
            }

            b.prizeList.itemAnimator = IxnoDorCellItemAnimator()
            // Both adapters share the same callback, so progression cells and the grand prize cell
            // route their events through one handler.
            topAdapter = ProgressionAdapter(requireContext(), callback)
            bottomAdapter = GrandPrizeAdapter(requireContext(), callback)
            // The top adapter comes first, so the progression cells take the lower positions and
            // the grand prize cell is always the last position.
            ConcatAdapter(topAdapter!!, bottomAdapter!!).also { a ->
                adapter = a
                // The scroll listener moves the active claw's wire as the list scrolls.
                b.prizeList.addOnScrollListener(scrollListener)
                b.prizeList.addItemDecoration(LastItemTopMarginDecoration(requireContext()))
                b.prizeList.adapter = a
            }
            // The wire can only be sized after layout, since the container height is unknown
            // before; e.g. a 600 px box and 120 px claw allow a 480 px wire.
            b.rewardContainer.doOnLayout {
                b.leftClaw.maxWireHeight = it.height - b.leftClaw.clawHeight
            }
            val progressVisibility = ProgressVisibilityHandler(this)
            // The no-connection flag from the view model drives the progress indicator for as long
            // as the view lives.
            viewModel.noConnectionState.observe(viewLifecycleOwner) { visible -> progressVisibility(visible) }
            // Launched in the view lifecycle scope, so the data observation is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { ObserveDataCoroutine(this@IxnoDorDialog) }
            val congratsResult = CongratsResultHandler(this)
            // Results from the congrats dialog arrive under their key; a null result is ignored.
            NavigationDialogFragment.observeResult<IxnoDorCongratsDialog.IxnoDorCongratsDialogResult>(
                this, "GREAT_CLAW_CONGRATS_DIALOG_RESULT", false
            ) { result -> result?.let { congratsResult(it) } }
        }
    }

    val viewModel: IxnoDorDialogViewModel by viewModels()

    val callback: (ClawEvent) -> Unit = { event ->
        when (event) {
            is ClawEvent.ClaimStage -> {
                // Loading is shown before the claim starts; once the stage is claimed its rewards
                // are offered, and the great claw state is fetched again in any case.
                val model = viewModel
                val stage = event.stage
                // Each claim is one subscription: loading shows on subscribe, stage rewards run on
                // completion, and the doFinally step runs after either completion or error.
                val claimRequest = model.repository.findItem(stage)
                    .doOnSubscribe { model.showNoConnection() }
                    .doOnComplete {
                        model.hideNoConnection()
                        StageRewardRunnable(model, stage).run()
                    }
                    .doFinally { TaskRunnable(model, 0).run() }
                val onError = ErrorHandler(model)
                // Errors go to ErrorHandler, success needs no extra action, and the disposable is
                // passed along with the view model's disposables.
                a1_2.addDisposable(claimRequest.subscribe({}, { onError(it) }), model.disposables)
            }
            is ClawEvent.Empty -> viewModel.advanceState()
            is ClawEvent.OnProgressRendered -> binding?.let { b ->
                val scrollRenderedEvent =
                    (viewModel.state.value as? IxnoDorDialogState.Loaded)?.isLastStageInProgress == true
                // The right claw is measured from the bottom edge of the last visible cell, e.g.
                // bottom 900 px and offset 300 px give a 600 px wire. The left claw is measured
                // from the top of the first visible cell, e.g. top -40 px plus event.top 200 px
                // gives 160 px. Either edge falls back to 0 when no view holder is found.
                if (scrollRenderedEvent) {
                    val layoutManager = b.prizeList.layoutManager as? LinearLayoutManager
                    val lastItem = layoutManager?.let { b.prizeList.findViewHolderForAdapterPosition(it.findLastVisibleItemPosition()) }
                    val bottomPadding = lastItem?.itemView?.bottom ?: DEFAULT_INDEX
                    // The last argument is true only while the state is ClawRising or
                    // GrandPrizeReaching.
                    b.rightClaw.updateWireHeight(
                        (bottomPadding - event.offset).toFloat(),
                        event.stage,
                        viewModel.state.value is IxnoDorDialogState.Loaded.ClawRising || viewModel.state.value is IxnoDorDialogState.Loaded.GrandPrizeReaching
                    )
                } else {
                    val layoutManager = b.prizeList.layoutManager as? LinearLayoutManager
                    val firstItem = layoutManager?.let { b.prizeList.findViewHolderForAdapterPosition(it.findFirstVisibleItemPosition()) }
                    val firstItemOffset = firstItem?.itemView?.top ?: DEFAULT_INDEX
                    b.leftClaw.updateWireHeight(
                        (firstItemOffset + event.top).toFloat(),
                        event.stage,
                        viewModel.state.value is IxnoDorDialogState.Loaded.ClawRising || viewModel.state.value is IxnoDorDialogState.Loaded.GrandPrizeReaching
                    )
                }
            }
            is ClawEvent.ShowClaimedRewardsAnimation -> binding?.let { b ->
                val rewards = event.rewards
                // An event without rewards is ignored and leaves any running animation alone.
                if (rewards != null) {
                    // Cancelling an AnimatorSet also fires its end listeners, so the previous
                    // animation's resetPosition runs before the new set starts.
                    animatorSet.cancel()
                    animatorSet = AnimatorSet()
                    val claimedReward = b.claimedReward
                    claimedReward.setupRewards(rewards)
                    // The reward view is centred on finalX and its bottom edge sits on finalY. For
                    // example, width 200 and finalX 500 give leftMargin 400, and height 80 and
                    // finalY 300 give topMargin 220.
                    val finalX =
                        resources.getDimensionPixelSize(R.dimen.additional_margin_hack_for_claimed_rewards_view) + event.x
                    val finalY = event.y
                    // The margins need the view's measured size, which is only known after layout.
                    claimedReward.doOnLayout {
                        claimedReward.updateLayoutParams<FrameLayout.LayoutParams> {
                            leftMargin = finalX - (claimedReward.width / 2)
                            topMargin = finalY - claimedReward.height
                        }
                    }
                    // Each reward event cancels the previous AnimatorSet and plays on a new one.
                    animatorSet.apply {
                        // The shake and the alpha keyframes both run for 5000 ms, so they end
                        // together.
                        playTogether(
                            ViewAnimations.animateRepeating(claimedReward, AnimationValues.SHAKE_OFFSETS, 5000L),
                            ViewAnimations.animateAlpha(claimedReward, *AnimationValues.CLAW_SCALE_KEYFRAMES, duration = 5000L)
                        )
                        val resetPosition = ClaimedRewardsLayoutAction(b)
                        // When the set ends or is cancelled, ClaimedRewardsLayoutAction restores
                        // the reward view.
                        doOnEnd { resetPosition() }
                        start()
                    }
                }
            }
            is ClawEvent.ShowGrandPrizeInfoDialog -> {
                // The prize id is appended as the last path segment of the deep link.
                val uri = Uri.parse("norbevex://app/prizeInfoAlertDialog/" + event.prizeId)
                val request = NavDeepLinkRequest(uri, null, null)
                // The destination id is looked up by name at runtime from the app's package
                // resources.
                val identifier = resources.getIdentifier(
                    "ixnoDorDialog", "id", requireContext().packageName
                )
                // Popping up to ixnoDorDialog without including it keeps this dialog under the
                // prize info dialog instead of stacking copies.
                val navOptions = NavOptions.Builder().setPopUpTo(identifier, false).build()
                findNavControllerSafely(false)?.navigate(request, navOptions)
            }
        }
    }
    /**
     * Replaced by a new set on each reward event, because the cancelled set's child animations are
     * not replayed.
     */
    var animatorSet = AnimatorSet()
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding?.let { b ->
                val activeClaw = getActiveClaw(b)
                // During the intro animation the wire is not tied to scrolling; the scroll-state
                // callback handles that phase.
                if (viewModel.state.value !is IxnoDorDialogState.Loaded.IntroAnimation) {
                    // Scroll deltas pile up in pendingWireHeight. While it is negative, the claw
                    // stays at y 0 and the end image grows, e.g. wireHeight 300 and pending -50
                    // give 350. Otherwise the claw is shifted up, e.g. pending 40 gives y -40, and
                    // the wire height is applied.
                    activeClaw.pendingWireHeight += dy
                    activeClaw.binding.apply {
                        if (activeClaw.pendingWireHeight < 0) {
                            root.y = 0f
                            endImage.updateLayoutParams<LinearLayout.LayoutParams> {
                                height = activeClaw.wireHeight - activeClaw.pendingWireHeight
                            }
                        } else {
                            root.y = -activeClaw.pendingWireHeight.toFloat()
                            activeClaw.applyWireHeight(this)
                        }
                    }

                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state after the intro scroll triggers this step, so ongoing flings do
            // not reveal the claw early.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.state.value is IxnoDorDialogState.Loaded.IntroAnimation) {
                binding?.let { b ->

                    b.leftClaw.apply {
                        visibility = View.VISIBLE
                        onStartCallback = InfoDialogAction(this@IxnoDorDialog)
                        // The wire starts collapsed at height 0 before the claw appears.
                        binding.endImage.updateLayoutParams<LinearLayout.LayoutParams> {
                            height = 0
                        }
                        // The reset action is posted to the main looper and runs after a 1 ms
                        // delay.
                        android.os.Handler(Looper.getMainLooper()).postDelayed(resetAction, 1L)
                    }
                }
            }
        }
    }

    /**
     * This applies the same last-stage rule as the render event, so scrolling and rendering always
     * move the same claw.
     */
    fun getActiveClaw(b: ClawRewardBinding): ClawView =
        when ((viewModel.state.value as? IxnoDorDialogState.Loaded)?.isLastStageInProgress == true) {
            true -> b.rightClaw
            else -> b.leftClaw
        }

    /**
     * timeRemaining is treated as an absolute end time. For example, an end 90000 ms after now
     * gives a 90 s countdown that ticks every 1000 ms.
     */
    fun startTimer(timeRemaining: Long, appendLabelText: Boolean) {
        timer?.cancel()
        timer = ClaimCountdownTimer(
            timeRemaining - TimeProvider.currentTimeMillis(),
            appendLabelText,
            this,
            TimeUnit.SECONDS.toMillis(1)
        ).start()
    }

    fun updateProgressionAdapters(data: List<ProgressionCellModel>) {
        // The last cell goes to the grand prize adapter and all earlier cells go to the
        // progression adapter. For example, five cells split into indices 0 to 3 and index 4.
        topAdapter?.submitList(data.subList(DEFAULT_INDEX, data.lastIndex))
        bottomAdapter?.submitList(
            data.subList(
                data.lastIndex, data.size
            )
        )
    }

    fun setupLayoutManager(binding: ClawRewardBinding, activeStageIndex: Int) {
        // Later calls do nothing, so a new activeStageIndex is ignored once the layout manager has
        // been installed.
        if (!layoutManagerSet) {
            binding.prizeList.layoutManager =
                IxnoDorLayoutManager(requireContext(), activeStageIndex).apply {
                    orientation = RecyclerView.VERTICAL
                    // The list is laid out from the bottom up, so the claw rises through the
                    // stages.
                    reverseLayout = true
                }
            layoutManagerSet = true
        }
    }
}
