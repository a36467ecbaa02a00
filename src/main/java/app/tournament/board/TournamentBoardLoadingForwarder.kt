/*
 * Passes each Boolean unchanged to a TournamentBoardLoadingHandler as a plain function.
 */
package app.tournament.board

internal class TournamentBoardLoadingForwarder(
    private val callback: TournamentBoardLoadingHandler
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
