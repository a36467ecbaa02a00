package app.calls

import com.synorio.norbevex.feature.machine.api.GameAction

/** Any control action seen on the local stream lets this action go out: the value is the action to send. */
class GameActionMapper(private val action: GameAction) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = action
}
