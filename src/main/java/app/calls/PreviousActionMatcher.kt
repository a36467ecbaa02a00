/*
 * Predicate that is true when a pair's first element equals getPreviousAction() of the configured
 * action.
 */
package app.calls

import com.synorio.norbevex.feature.machine.api.GameAction

class PreviousActionMatcher(private val action: GameAction) :
    (Pair<*, *>) -> Boolean {

    override fun invoke(pair: Pair<*, *>): Boolean {
        return pair.first == action.getPreviousAction()
    }
}
