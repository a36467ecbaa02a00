/*
 * Renders the dialog's view model state onto its views for as long as the view lifecycle is at
 * least STARTED. Every Loaded state rebuilds the layout manager, claw prize states, adapters and
 * timer, and then applies the tweaks for its substate. Error with an ApiError and
 * FeatureIsNotAvailable close the dialog, Finished shows a finished title, and ReadyToClaimRewards
 * either opens the congrats dialog or returns the rewards as a result. The call suspends until the
 * lifecycle is destroyed, so it has to run in a coroutine tied to the view.
 */
package ixnodor.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.error.ApiError
import app.navigation.findNavControllerSafely
import app.scroll.SnapToStartScroller
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import com.google.android.play.core.assetpacks.a1_2
import ixnodor.claw.ClawPrizeState

suspend fun ObserveDataCoroutine(dialog: IxnoDorDialog) {

    with(dialog) {
        // Collection is cancelled below STARTED and relaunched on return; since state is a
        // StateFlow, every relaunch first receives the current value and redraws it.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->

                when (state) {
                    // Initial renders nothing.
                    IxnoDorDialogState.Initial -> Unit
                    IxnoDorDialogState.FeatureIsNotAvailable -> {
                        closeDialogThroughNavigation(null)
                    }
                    is IxnoDorDialogState.Loaded -> {
                        // Returning from collect skips only this emission; later states are still
                        // rendered.
                        val binding = dialog.binding ?: return@collect
                        // In grand prize mode the last cell gets the focus
                        val activeStageIndex = if (state.isLastStageInProgress) {
                            // For example, 6 cells give index 5; an empty list would give -1.
                            state.progressionCells.size - 1
                        } else {
                            state.focusedCellPosition
                        }
                        dialog.setupLayoutManager(
                            binding = binding,
                            activeStageIndex = activeStageIndex,
                        )

                        // Both claws use the same test, so they always agree: one or more
                        // completed missions put a prize in each, and 0 leaves both empty.
                        val leftClawHasPrize = state.completedMissions > 0
                        binding.leftClaw.setClawState(
                            clawState = if (leftClawHasPrize) {
                                ClawPrizeState.WITH_PRIZE
                            } else {
                                ClawPrizeState.EMPTY
                            },
                        )
                        val rightClawHasPrize = state.completedMissions > 0
                        binding.rightClaw.setClawState(
                            clawState = if (rightClawHasPrize) {
                                ClawPrizeState.WITH_PRIZE
                            } else {
                                ClawPrizeState.EMPTY
                            },
                        )

                        dialog.updateProgressionAdapters(state.progressionCells)

                        // Loaded passes appendLabelText true while Finished passes false;
                        // startTimer is called again on every such emission.
                        startTimer(state.availableTill, appendLabelText = true)

                        dialog.getActiveClaw(binding).activeSlot = state.currentCellStageNum

                        // Shown here by default; Idle and the grand-prize end action hide it
                        // again.
                        binding.divider.isVisible = true

                        // Substate handling runs after the shared setup above, so any visibility
                        // set here overrides it.
                        when (state) {
                            is IxnoDorDialogState.Loaded.GrandPrizeReaching -> {
                                with(dialog.getActiveClaw(binding)) {
                                    // The callback is assigned before updateAction is posted, so
                                    // it is already set when that update runs.
                                    onEndCallback = ShowClaimedAnimationAction(dialog, binding)
                                    // updateAction runs as a later main-thread message about 1 ms
                                    // out, not inside this call.
                                    Handler(Looper.getMainLooper()).postDelayed(updateAction, 1)
                                }
                            }
                            is IxnoDorDialogState.Loaded.Idle -> {
                                // Left is visible only when neither the last stage nor the grand
                                // prize is reached, and right only during the last stage without
                                // the grand prize, so at most one claw shows and neither shows
                                // once reachedGrandPrize is true.
                                binding.leftClaw.isVisible =
                                    !(state.isLastStageInProgress || state.reachedGrandPrize)

                                binding.rightClaw.isVisible =
                                    state.isLastStageInProgress && !state.reachedGrandPrize

                                binding.divider.isVisible = false
                            }
                            is IxnoDorDialogState.Loaded.ClawRising -> {
                                // Only the claw returned by getActiveClaw is revealed; the other
                                // keeps its current visibility.
                                dialog.getActiveClaw(binding).isVisible = true
                            }
                            is IxnoDorDialogState.Loaded.IntroAnimation -> {
                                // The tracker receives the deadline, then the list smooth-scrolls
                                // so item 0 snaps to the start.
                                val progressionTracker = dialog.progressionTracker
                                progressionTracker.updateAvailableTill(state.availableTill)
                                val scroller = SnapToStartScroller(context = requireContext())
                                scroller.targetPosition = 0
                                binding.prizeList.layoutManager?.startSmoothScroll(scroller)

                                binding.leftClaw.isVisible = false
                            }
                            else -> Unit
                        }
                    }
                    is IxnoDorDialogState.Error -> {
                        // Errors other than ApiError leave the dialog open and set no result.
                        if (state.throwable is ApiError) {
                            setResult(
                                IxnoDorDialogResult.ErrorOccurred(
                                    state.throwable,
                                ),
                                "GREAT_CLAW_DIALOG_RESULT",
                            )

                            closeDialogThroughNavigation(null)
                        }
                    }
                    is IxnoDorDialogState.Finished -> {
                        // Finished redraws the list like Loaded but starts the timer without
                        // appended label text, then overwrites the title with the localized
                        // finished string.
                        with(dialog.binding ?: return@collect) {
                            dialog.setupLayoutManager(this, state.focusedCellPosition)
                            dialog.updateProgressionAdapters(state.progressionCells)
                            dialog.startTimer(state.availableTill, appendLabelText = false)
                            titleText.text =
                                a1_2.localizedString("great_claw_widget_finished")
                        }
                    }
                    is IxnoDorDialogState.ReadyToClaimRewards -> {
                        with(dialog) {
                            // The tracker is told the stage before the branch, so grand-prize and
                            // normal rewards both record it.
                            progressionTracker.onStageReached(state.stage)
                            if (state.isGrandPrize) {
                                // The grand prize is shown in the congrats dialog
                                val action = R.id.to_ixnoDorCongratsDialog

                                // With no nav controller found, the congrats dialog is not opened.
                                findNavControllerSafely(false)?.navigate(
                                    action,
                                    Bundle(),
                                    null,
                                )
                            } else {
                                // Normal rewards are returned as a result, but this path does not
                                // close the dialog, unlike the other result paths.
                                setResult(
                                    IxnoDorDialogResult.ReadyToClaimReward(
                                        rewards = state.rewards,
                                    ),
                                    "GREAT_CLAW_DIALOG_RESULT",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
