/*
 * Shows a tournament result popup built from navigation arguments: the rank, either the reward
 * amount or a consolation line, two images, and a claim button. onCreateView inflates the layout
 * and keeps its binding, and onViewCreated fills the views from the arguments and remote strings.
 * onStart spins the two beam images in opposite directions. Every view access goes through the
 * nullable binding, which clearBinding resets, so calls made after that change nothing.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import databinding.DialogTournamentRewardBinding
import app.ui.dialog.TournamentRewardClaimAction
import app.ui.dialog.TournamentRewardDialogArgs
import app.ui.dialog.TournamentRewardDialogBase
import app.ui.util.RotationDirection
import app.ui.util.startRotation
import common.util.formatThousands
import imageloading.loadImage
import app.dialog.DialogActionListener
import app.norbevex.getFirebaseString

class TournamentRewardDialog :
    TournamentRewardDialogBase<DialogTournamentRewardBinding>(),
    DialogActionListener {
    var binding: DialogTournamentRewardBinding? = null

    /**
     * Read lazily from the fragment's arguments on first access, which happens in onViewCreated.
     */
    val viewModel by navArgs<TournamentRewardDialogArgs>()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_tournament_reward, container, false)
        val binding = DialogTournamentRewardBinding.bind(root)
        this.binding = binding
        return root
    }

    override fun onStart() {
        super.onStart()
        // The rotation starts on each onStart call, and a null binding skips it.
        binding?.tournamentRewardBigBeams?.startRotation(RotationDirection.CW)
        binding?.tournamentRewardSmallBeams?.startRotation(RotationDirection.CCW)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Returns early when no binding is stored, leaving the views unfilled.
        with(binding ?: return) {
            val tournamentModel = viewModel.tournamentRewardModel

            tournamentRewardTextImage.loadImage(url = tournamentModel.textImage)
            tournamentRewardLogo.loadImage(url = tournamentModel.logo)

            tournamentRewardRankLabel.text = getFirebaseString("tournament_your_ranking")
            tournamentRewardYouReceived.text = getFirebaseString("tournament_you_received")

            tournamentRewardPracticeMakesPerfect.setText(getFirebaseString("tournament_you_practice_makes_perfect"))

            // A missing reward counts as zero. For example, null gives 0, so isValidReward is
            // false and only the consolation text shows, while 1500 shows the amount group and
            // hides that text.
            val reward = tournamentModel.reward ?: DEFAULT_VALUE
            val isValidReward = reward > 0

            tournamentRewardRank.text = tournamentModel.rank.formatThousands()
            tournamentRewardAmount.text = reward.formatThousands()

            // The reward amount is shown only for a positive reward, the consolation text otherwise
            tournamentRewardAmountVisibilityGroup.isGone = isValidReward.not()
            tournamentRewardPracticeMakesPerfect.isGone = isValidReward

            tournamentRewardButton.apply {
                setButtonPressableText(getFirebaseString("tournament_completed_popup_cta_title"))
                setOnButtonPressedListener(
                    TournamentRewardClaimAction(this@TournamentRewardDialog)
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
