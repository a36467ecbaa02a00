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

import app.rx.ConsumerAdapter
import adapters.FunctionAdapter

import app.ui.util.ViewAnimations

import animators.AnimatorListeners

import click.ClickActions
import click.FragmentClickActions

import consumers.IndexedConsumer

import databinding.DialogGreatClawBinding

import extensions.FragmentResults
import extensions.LiveDataObservers

import ixnodor.dialog.AnimationValues
import ixnodor.BaseBindingDialog
import ixnodor.dialog.ClaimCountdownTimer
import ixnodor.ClaimStageCompleteAction
import ixnodor.ClaimStageErrorHandler
import ixnodor.ClaimedRewardsAnimationListener
import ixnodor.ClaimedStageHandler
import ixnodor.ClaimedStageMapper
import ixnodor.dialog.CongratsResultHandler
import ixnodor.dialog.InfoDialogAction
import ixnodor.dialog.LastItemTopMarginDecoration
import ixnodor.dialog.ObserveDataCoroutine
import ixnodor.ObserverFunctionAdapter
import ixnodor.dialog.ProgressVisibilityHandler
import ixnodor.dialog.ViewModelCommandAction

import app.dialog.DialogActionListener

import nav.NavigationHelpers

import progression.ClawEvent
import progression.GrandPrizeAdapter
import progression.ProgressionAdapter

import rx.RxSubscriptions

import time.TimeFormatter as TimeProvider

import java.util.concurrent.TimeUnit

class IxnoDorDialog : BaseBindingDialog<DialogGreatClawBinding>(), DialogActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var layoutManagerSet = false
    var adapter: ConcatAdapter? = null
    var topAdapter: ProgressionAdapter? = null
    var bottomAdapter: GrandPrizeAdapter? = null
    var timer: CountDownTimer? = null

    /**
     * The closed result is set before closing so listeners receive it.
     */
    override fun onDialogClosed() {
        setDialogResultNotRequired(IxnoDorDialogResult.Closed, "GREAT_CLAW_DIALOG_RESULT")
        closeDialog(null)
    }

    override fun clearBinding() {
        binding = null
    }

    var binding: DialogGreatClawBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = DialogGreatClawBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onDestroyView() {
        // The timer is cancelled with the view so its ticks never touch a destroyed binding.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.closeDialogImageButton.setOnClickListener(ClickActions(this, 5))
            b.infoImageButton.setOnClickListener(FragmentClickActions(this, 7))

            b.ixnoDorElementsRecycler.itemAnimator = IxnoDorCellItemAnimator()
            topAdapter = ProgressionAdapter(requireContext(), callback)
            bottomAdapter = GrandPrizeAdapter(requireContext(), callback)
            ConcatAdapter(topAdapter!!, bottomAdapter!!).also { a ->
                adapter = a
                b.ixnoDorElementsRecycler.k(scrollListener)
                b.ixnoDorElementsRecycler.j(LastItemTopMarginDecoration(requireContext()))
                b.ixnoDorElementsRecycler.adapter = a
            }
            // The wire can only be sized after layout, since boxGroup height is unknown before;
            // e.g. a 600 px box and 120 px claw allow a 480 px wire.
            b.boxGroup.doOnLayout {
                b.theClaw.maxWireHeight = it.height - b.theClaw.clawHeight
            }
            viewModel.progressVisibility.observe(
                viewLifecycleOwner,
                LiveDataObservers.DelegatingObserver(ObserverFunctionAdapter(ProgressVisibilityHandler(this)))
            )
            a1_2.v0(np.b_2.W(this), null, 0, ObserveDataCoroutine(this, null), 3)
            FragmentResults.listenForResult(
                this, "GREAT_CLAW_CONGRATS_DIALOG_RESULT", false, CongratsResultHandler(this)
            )
        }
    }

    val viewModel: IxnoDorDialogViewModel by viewModels()

    val callback: (ClawEvent) -> Unit = { event ->
        when (event) {
            is ClawEvent.ClaimStage -> {
                // Loading is shown before the claim starts; the chained completion actions run
                // after the result or error handlers.
                requireHostActivity().showLoading()
                val model = viewModel
                val stage = event.stage
                val emptyConsumer = ps.a_2.d
                val emptyAction = ps.a_2.c
                // Claims the stage and chains the view model's result, error and completion handlers
                val claimRequest = ss.k_2(
                    model.ixnoDorGateway.claimStage(stage),
                    ConsumerAdapter(11, ClaimedStageHandler(model)),
                    emptyConsumer,
                    emptyAction
                )
                val mappedRequest = ss.f(claimRequest, FunctionAdapter(15, ClaimedStageMapper(model)))
                val errorHandledRequest = ss.k_2(
                    mappedRequest,
                    emptyConsumer,
                    IndexedConsumer(6, ClaimStageErrorHandler(model)),
                    emptyAction
                )
                // The completion action receives the claimed stage so the view model can act on
                // that specific stage.
                val completedRequest = ss.k_2(
                    errorHandledRequest,
                    emptyConsumer,
                    emptyConsumer,
                    ClaimStageCompleteAction(model, stage)
                )
                // The subscription is added to the view model's disposables so it is released with
                // the view model, not this view.
                a1_2.p(
                    RxSubscriptions.subscribeDefault(
                        ss.k_2(completedRequest, emptyConsumer, emptyConsumer, ViewModelCommandAction(model, 0))
                    ),
                    model.disposables
                )
            }
            is ClawEvent.Empty -> viewModel.advanceState()
            is ClawEvent.OnProgressRendered -> binding?.let { b ->
                val scrollRenderedEvent =
                    (viewModel.state.value as? IxnoDorDialogState.Loaded)?.isLastStageInProgress() == true
                // When the last stage is in progress the grand-prize claw tracks the bottom of the
                // last visible item; otherwise the main claw tracks the top of the first visible
                // item.
                if (scrollRenderedEvent) {
                    val layoutManager = b.ixnoDorElementsRecycler.layoutManager as? LinearLayoutManager
                    val lastItem = layoutManager?.let { b.ixnoDorElementsRecycler.findViewHolderForAdapterPosition(it.findLastVisibleItemPosition()) }
                    // With no layout manager or no visible item the offset falls back to
                    // DEFAULT_INDEX, i.e. zero.
                    val bottomPadding = lastItem?.itemView?.bottom ?: DEFAULT_INDEX
                    b.theClawForGrandPrize.updateWireHeight(
                        (bottomPadding - event.offset).toFloat(),
                        event.stage,
                        viewModel.state.value is IxnoDorDialogState.Loaded.ClawRising || viewModel.state.value is IxnoDorDialogState.Loaded.GrandPrizeReaching
                    )
                } else {
                    val layoutManager = b.ixnoDorElementsRecycler.layoutManager as? LinearLayoutManager
                    val firstItem = layoutManager?.let { b.ixnoDorElementsRecycler.findViewHolderForAdapterPosition(it.findFirstVisibleItemPosition()) }
                    val firstItemOffset = firstItem?.itemView?.top ?: DEFAULT_INDEX
                    b.theClaw.updateWireHeight(
                        (firstItemOffset + event.top).toFloat(),
                        event.stage,
                        viewModel.state.value is IxnoDorDialogState.Loaded.ClawRising || viewModel.state.value is IxnoDorDialogState.Loaded.GrandPrizeReaching
                    )
                }
            }
            is ClawEvent.ShowClaimedRewardsAnimation -> binding?.let { b ->
                val rewards = event.rewards
                // A reward event with null rewards shows nothing.
                if (rewards != null) {
                    val claimedReward = b.claimedRewardsView
                    claimedReward.setupRewards(rewards)
                    val finalX =
                        resources.getDimensionPixelSize(R.dimen.additional_margin_hack_for_claimed_rewards_view) + event.x
                    val finalY = event.y
                    // The view's size is only known after layout, so it is centred horizontally on
                    // finalX and sits with its bottom edge at finalY.
                    claimedReward.doOnLayout {
                        claimedReward.updateLayoutParams<FrameLayout.LayoutParams> {
                            leftMargin = finalX - (claimedReward.width / 2)
                            topMargin = finalY - claimedReward.height
                        }
                    }
                    // One AnimatorSet is shared by the fragment, so each reward event reuses it
                    // rather than creating a new one.
                    animatorSet.apply {
                        playTogether(
                            ViewAnimations.animateRepeating(claimedReward, AnimationValues.SHAKE_OFFSETS, 5000L),
                            ViewAnimations.animateAlpha(claimedReward, AnimationValues.CLAW_SCALE_KEYFRAMES, 5000L)
                        )
                        AnimatorListeners.attach(this, ClaimedRewardsAnimationListener(b))
                        start()
                    }
                }
            }
            is ClawEvent.ShowPrizeInfoDialog -> {
                val uri = Uri.parse("norbevex://app/prizeInfoAlertDialog/" + event.prizeId)
                val request = NavDeepLinkRequest(uri, null, null)
                val identifier = resources.getIdentifier(
                    "ixnoDorDialog", "id", requireContext().packageName
                )
                // Popping up to ixnoDorDialog without including it keeps this dialog under the
                // prize info dialog instead of stacking copies.
                val navOptions = NavOptions.Builder().setPopUpTo(identifier, false).build()
                NavigationHelpers.findNavControllerOrNull(this, false)?.navigate(request, navOptions)
            }
        }
    }
    val animatorSet = AnimatorSet()
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding?.let { b ->
                val activeClaw = getActiveClaw(b)
                // During the intro animation scroll offsets are ignored, so the wire only follows
                // user scrolling after the intro ends.
                if (viewModel.state.value !is IxnoDorDialogState.Loaded.IntroAnimation) {
                    // Scroll deltas accumulate on the active claw so its wire follows the list;
                    // scrolling down by 30 px raises pendingWireHeight by 30.
                    activeClaw.pendingWireHeight += dy
                    activeClaw.binding.apply {
                        // A negative pending height means the list scrolled above its start, so
                        // the claw stays pinned at the top and its end image grows by that amount
                        // instead.
                        if (activeClaw.pendingWireHeight < 0) {
                            root.y = 0f
                            endImage.updateLayoutParams<LinearLayout.LayoutParams> {
                                height = activeClaw.wireHeight - activeClaw.pendingWireHeight
                            }
                        } else {
                            // Otherwise the claw moves up by the pending height so it scrolls
                            // along with the cells.
                            root.y = -activeClaw.pendingWireHeight.toFloat()
                            activeClaw.applyWireHeight(this)
                        }
                    }

                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The intro ends on the first idle scroll state while still in IntroAnimation; the
            // claw is shown then with a zero-height end image.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.state.value is IxnoDorDialogState.Loaded.IntroAnimation) {
                binding?.let { b ->

                    b.theClaw.apply {
                        visibility = View.VISIBLE
                        onStartCallback = InfoDialogAction(this@IxnoDorDialog)
                        binding.endImage.updateLayoutParams<LinearLayout.LayoutParams> {
                            height = 0
                        }
                        // The reset runs on the next main-looper pass, after the layout change
                        // above is applied.
                        android.os.Handler(Looper.getMainLooper()).postDelayed(resetAction, 1L)
                    }
                }
            }
        }
    }

    fun getActiveClaw(b: DialogGreatClawBinding): ClawView =
        when ((viewModel.state.value as? IxnoDorDialogState.Loaded)?.isLastStageInProgress() == true) {
            true -> b.theClawForGrandPrize
            else -> b.theClaw
        }

    fun startTimer(timeRemaining: Long, isGrandPrizeTimer: Boolean) {
        // Any running timer is cancelled first so only one countdown drives the dialog at a time.
        timer?.cancel()
        // timeRemaining is an absolute timestamp in milliseconds, so the countdown length is its
        // distance from now; e.g. a deadline 90,000 ms ahead gives a 90-second timer ticking once
        // per second.
        timer = ClaimCountdownTimer(
            timeRemaining - TimeProvider.currentTimeMillis(),
            isGrandPrizeTimer,
            this,
            TimeUnit.SECONDS.toMillis(1)
        ).start()
    }

    fun updateProgressionAdapters(data: List<ProgressionCellModel>) {
        // The last cell always goes to bottomAdapter and every earlier cell to topAdapter; e.g. 5
        // cells split as 0..3 on top and 4 alone below. An empty list makes lastIndex -1 and
        // subList throws, so data must hold at least one cell.
        topAdapter?.submitList(data.subList(DEFAULT_INDEX, data.lastIndex))
        bottomAdapter?.submitList(
            data.subList(
                data.lastIndex, data.size
            )
        )
    }

    fun setupLayoutManager(b: DialogGreatClawBinding, index: Int) {
        // The layout manager is installed only once per fragment instance, keeping the starting
        // index from the first call.
        if (!layoutManagerSet) {
            b.ixnoDorElementsRecycler.layoutManager =
                IxnoDorLayoutManager(requireContext(), index).apply {
                    n1(RecyclerView.VERTICAL)
                    d(null)
                    // Sets the layout manager flag once and requests a new layout
                    if (!t) {
                        t = true
                        w0()
                    }
                }
            layoutManagerSet = true
        }
    }
}
