package app.calls

import com.synorio.norbevex.feature.machine.api.GameAction

/** Keeps the player's control actions, dropping the idle state. */
object GameActionFilter : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value is GameAction && value != GameAction.IDLE_SERVICE_ACTION
}
