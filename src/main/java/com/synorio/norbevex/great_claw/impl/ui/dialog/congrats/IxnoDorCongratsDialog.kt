/*
 * Shows a congratulations popup for a won reward. The view is inflated and given its texts,
 * looping rotation and pulsing animations are started, and then the view model's prize state is
 * collected while the view is at least STARTED. Each state that carries a reward chooses which
 * label to show by reward kind, binds the icon, and wires the claim button to post a ClaimReward
 * result and close the dialog. Once clearBinding has nulled the binding, any state that arrives
 * later changes nothing.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.congrats

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.garteria.ImageLoader
import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.google.android.play.core.assetpacks.a1_2
import congrats.IxnoDorCongratsDialogBase
import common.util.formatThousands
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.ui.util.RotationDirection
import app.ui.util.ViewAnimations
import app.ui.util.setVisibilityState
import reward.ui.bindRewardIcon
import reward.ui.label
import ui.bindings.DialogIxnoDorCongratsBinding

class IxnoDorCongratsDialog : IxnoDorCongratsDialogBase<DialogIxnoDorCongratsBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Parcelable so the result can be passed through setResult, and sealed so receivers can match
     * exhaustively over its subtypes.
     */
    sealed class IxnoDorCongratsDialogResult : Parcelable {
        @Parcelize
        data class ClaimReward(val reward: Reward) : IxnoDorCongratsDialogResult()
    }

    private val viewModel: IxnoDorCongratsViewModel by viewModels()

    /**
     * Nullable because clearBinding drops it when the view goes away; the safe calls in
     * onViewCreated and handleState then skip all work.
     */
    var binding: DialogIxnoDorCongratsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIxnoDorCongratsBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            youWonTextView.text = a1_2.localizedString("great_claw_congrats_popup_won")
            claimTextView.text = a1_2.localizedString("great_claw_congrats_popup_CTA")
            youPulledPrizeTextView.text = a1_2.localizedString("great_claw_congrats_popup_subtitle")
            ViewAnimations.startRotation(raysImageView, RotationDirection.CW)
            ViewAnimations.startRotation(glowImageView, RotationDirection.CW)
            // Each pass lasts 2000 ms, and with INFINITE plus REVERSE the prize image keeps
            // scaling out and back for as long as the animator runs.
            ViewAnimations.animateScaleXY(
                prizeImageView, ImageLoader.scaleValues, ImageLoader.scaleValues, 2_000L
            ).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }.start()
        }

        // repeatOnLifecycle stops collecting below STARTED and restarts on return; because
        // prizeInfoState is a StateFlow, the restart replays the latest value and rebinds the
        // view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.prizeInfoState
                    .collect { state ->
                        handleState(state)
                    }
            }
        }
    }

    private fun handleState(state: IxnoDorCongratsViewModel.PrizeInfo) {
        binding?.apply {
            // The initial PrizeInfo has a null reward, so that first emission returns here and
            // leaves the labels, icon and click listener untouched.
            val reward = state.reward ?: return
            val prizeAmountTextView = this.prizeAmountTextView
            val prizeTimeTextView = this.prizeTimeTextView
            val prizeImageView = this.prizeImageView

            // A countable reward shows its amount through formatThousands and hides the time
            // label, a timed reward shows label(reward) and hides the amount, and any other kind
            // hides both labels and only binds the icon.
            when (reward) {
                is Reward.CountableReward -> {
                    prizeImageView.bindRewardIcon(reward, true)

                    prizeTimeTextView.visibility = View.GONE
                    prizeAmountTextView.visibility = View.VISIBLE
                    prizeAmountTextView.text = reward.amount.formatThousands()
                }
                is Reward.TimedReward -> {
                    prizeImageView.bindRewardIcon(reward, true)

                    prizeAmountTextView.visibility = View.GONE
                    prizeTimeTextView.visibility = View.VISIBLE
                    prizeTimeTextView.text = label(reward)
                }
                else -> {
                    setVisibilityState(
                        false,
                        true,
                        prizeTimeTextView,
                        prizeAmountTextView
                    )
                    prizeImageView.bindRewardIcon(reward, true)
                }
            }

            // The listener is replaced on every state, so a click always claims the most recently
            // received reward.
            claimLayout.setOnClickListener {
                dismissWithResult(IxnoDorCongratsDialogResult.ClaimReward(reward))
            }
        }
    }

    /**
     * The result is set before the dialog closes, so the great claw dialog below receives it under
     * GREAT_CLAW_CONGRATS_DIALOG_RESULT.
     */
    private fun dismissWithResult(result: IxnoDorCongratsDialogResult) {
        setResult(result, "GREAT_CLAW_CONGRATS_DIALOG_RESULT")
        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }
}
