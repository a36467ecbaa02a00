/*
 * Singleton listener that drops every game action it is given, doing nothing.
 */
package app.machine.ui

import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * Empty `(GameAction) -> Unit` handler.
 */
internal object GameActionIgnorer : (GameAction) -> Unit {
    override fun invoke(action: GameAction) {}
}
