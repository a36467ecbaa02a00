/*
 * Forwards each millisecond value unchanged to a TournamentBoardTimerTextHandler as a function.
 */
package app.tournament.board

internal class TournamentBoardTimerForwarder(
    private val callback: TournamentBoardTimerTextHandler
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        callback.invoke(value)
    }
}
