/*
 * On claim, stores true under "TOURNAMENT_REWARD_KEY" only when the reward is above zero, then
 * closes the dialog in every case.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.TournamentRewardDialog

class TournamentRewardClaimAction(
    private val dialog: TournamentRewardDialog
) : () -> Unit {

    override fun invoke() {
        // A null reward counts as 0.
        val reward = dialog.viewModel.tournamentRewardModel.reward ?: 0
        // A reward of 0 or less, including a null one, closes the dialog without setting any
        // result.
        if (reward > 0) {
            dialog.setResult(true, "TOURNAMENT_REWARD_KEY")
        }
        dialog.closeDialogThroughNavigation(null)
    }
}
