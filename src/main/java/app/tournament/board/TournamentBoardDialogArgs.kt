/*
 * Navigation argument holder carrying the required boardId string, rebuilt from a Bundle by
 * fromBundle.
 */
package app.tournament.board

import android.os.Bundle
import androidx.navigation.NavArgs

data class TournamentBoardDialogArgs(val boardId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentBoardDialogArgs {
            bundle.classLoader = TournamentBoardDialogArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, so any returned
            // instance has a non-null boardId.
            val boardId: String = if (bundle.containsKey("boardId")) {
                bundle.getString("boardId")
                    ?: throw IllegalArgumentException("Argument \"boardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boardId\" is missing and does not have an android:defaultValue")
            }
            return TournamentBoardDialogArgs(boardId)
        }
    }
}
