/*
 * Ignores the incoming long and pairs IDLE_SERVICE_ACTION with the tag "TIMER".
 */
package app.calls

import com.synorio.norbevex.feature.machine.api.GameAction

object IdleTimerActionMapper : (Long) -> Pair<GameAction, String> {
    override fun invoke(value: Long) = GameAction.IDLE_SERVICE_ACTION to "TIMER"
}
