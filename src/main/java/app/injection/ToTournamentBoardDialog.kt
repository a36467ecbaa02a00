/*
 * Builds the navigation action for the to_tournamentBoardDialog id. Each read of arguments creates
 * a new Bundle holding boardId as a String.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToTournamentBoardDialog(
    val boardId: String,
) : NavDirections {

    override val actionId: Int get() = R.id.to_tournamentBoardDialog

    override val arguments: Bundle get() = Bundle().apply {
        putString("boardId", boardId)
    }
}
