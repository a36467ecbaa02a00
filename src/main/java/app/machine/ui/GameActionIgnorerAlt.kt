package app.machine.ui

import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * Empty `(GameAction) -> Unit` handler, separate from [GameActionIgnorer].
 */
internal object GameActionIgnorerAlt : (GameAction) -> Unit {
    /**
     * Drops every action, the same as the other game action ignorer.
     */
    override fun invoke(action: GameAction) {}
}
