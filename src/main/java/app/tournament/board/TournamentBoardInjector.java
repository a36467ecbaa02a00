package app.tournament.board;

/**
 * Fragment-component interface: injectTournamentBoard() injects the fragment that casts its component to it.
 */
public interface TournamentBoardInjector {
    void injectTournamentBoard();
}
