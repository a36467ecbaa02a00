/*
 * Passes each TournamentBoardModel unchanged to a TournamentBoardBindLambda, exposed as a plain
 * function.
 */
package app.tournament.board

import com.synorio.norbevex.model.local.TournamentBoardModel

internal class TournamentBoardBindForwarder(
    private val callback: TournamentBoardBindLambda
) : (TournamentBoardModel) -> Unit {

    override fun invoke(value: TournamentBoardModel) {
        callback.invoke(value)
    }
}
