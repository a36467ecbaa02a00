package gamedialogs

import app.norbevex.PopupFactory

/**
 * The texts the machine screen cycles through while it waits: PREPARE_GAME is the sequence shown
 * from joining the queue until the game starts.
 */
enum class LoadingTextSet {
    PREPARE_GAME;

    val texts: List<String>
        get() = PopupFactory.spinnerAnimationKeys
}
