package app.norbevex

/**
 * The steps a machine screen shows loading texts for: the machine is set up, then the game.
 */
enum class LoadingPhase {
    INIT_MACHINE,
    PREPARE_GAME;

    /** The texts shown one after another: the short loop while the machine is set up, the full run for the game. */
    val texts: List<String>
        get() = if (this == PREPARE_GAME) PopupFactory.spinnerAnimationKeys else PopupFactory.spinnerLoopKeys
}
