package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Navigation action passing the board identifier under the "boardId" argument.
 */
data class ToTournamentBoardDialog(
    val boardId: String,
) : NavDirections {

    override fun getActionId(): Int = R.id.to_tournamentBoardDialog

    override fun getArguments(): Bundle = Bundle().apply {
        putString("boardId", boardId)
    }
}
