/*
 * Pairs the given action with the tag "RESPONSE".
 */
package app.calls

import com.synorio.norbevex.feature.machine.api.GameAction

object ResponseActionMapper : (GameAction) -> Pair<GameAction, String> {
    override fun invoke(value: GameAction) = value to "RESPONSE"
}
