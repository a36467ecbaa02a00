package app.tournament.board2

/**
 * The kind of a tournament board row, with the view type the leaderboard adapter inflates for it.
 */
enum class PrizeFragment(val viewType: Int) {
    GROUP(0),
    PARTICIPANT(1),
    DUMMY_ROW(2),
}
