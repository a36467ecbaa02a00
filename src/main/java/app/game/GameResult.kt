package app.game

/**
 * Whether a claw move, a stream or a game went through (OK) or failed (ERROR), as analytics
 * report it.
 */
enum class GameResult {
    OK,
    ERROR,
}
