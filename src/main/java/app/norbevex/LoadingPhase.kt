package app.norbevex

/**
 * The steps a machine screen shows loading texts for: the machine is set up, then the game.
 */
enum class LoadingPhase {
    INIT_MACHINE,
    PREPARE_GAME,
}
