package analytics

/** How a player left the machine screen, sent as [eventName]. */
enum class ExitState(val eventName: String) {
    IN_QUEUE("exit_in_queue"),
    PLAYING_NO_MOVES("exit_playing_no_moves"),
    PLAYING_AT_LEAST_ONE_MOVE_USED("exit_playing_at_least_one_move_used"),
}
