/*
 * Fills the tournament board dialog's views from a TournamentBoardModel. It loads the logo, with
 * TournamentBoardProgressVisibilityHandler toggling spinner and content as loading settles. It
 * writes the rank, thousands-formatted reward and bottom text, then installs a LeaderboardAdapter
 * over the entries. Finally it schedules a scroll to the current user's row.
 */
package app.tournament.board

import androidx.core.view.OneShotPreDrawListener
import app.glide.ImageLoader
import app.tournament.board2.LeaderboardAdapter
import com.synorio.norbevex.model.local.BoardEntry
import com.synorio.norbevex.model.local.TournamentBoardModel
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog
import common.util.FormatUtils

internal class TournamentBoardBindLambda(
    private val dialog: TournamentBoardDialog
) : (TournamentBoardModel) -> Unit {

    override fun invoke(model: TournamentBoardModel) {
        // Nothing is bound while the dialog has no binding.
        val binding = dialog.binding ?: return
        with(ImageLoader) {
            dialog.loadWithCallback(
                binding.tournamentBoardLogo,
                model.logo,
                TournamentBoardProgressVisibilityHandler(dialog)
            )
        }
        binding.textOne.text = model.currentUserRank.toString()
        binding.textThree.text = FormatUtils.formatThousands(model.currentUserReward)
        binding.titleText.text = model.bottomText
        val adapter = LeaderboardAdapter(
            dialog.requireContext(),
            model.entryList,
            model.symbol
        )
        binding.recycler.adapter = adapter
        val selectedIndex = model.entryList
            .indexOfFirst { it is BoardEntry.Participant && it.isCurrentUser }
        // With no current-user participant, indexOfFirst returns -1 and the scroll targets row 0
        // instead.
        val safeIndex = if (selectedIndex >= 0) selectedIndex else 0
        // Scroll to the current user's row once the list has been laid out
        OneShotPreDrawListener.add(
            binding.recycler,
            RecyclerScrollRunnable(binding.recycler, binding.recycler, safeIndex)
        )
    }
}
