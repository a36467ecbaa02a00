package com.synorio.norbevex.ui.machine

import app.machine.regular.GameModeApplier
import com.synorio.norbevex.feature.machine.api.GameMode

/**
 * Hands each game mode the screen observes to the mode applier.
 */
internal class GameModeCallback(private val handler: GameModeApplier) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(value as GameMode?)
    }
}
