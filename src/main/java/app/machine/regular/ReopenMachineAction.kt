/*
 * Ignores the event code and leaves the queue, passing a GameEventLambda bound to the same view
 * model as the follow-up.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.GameEventLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ReopenMachineAction(
    private val model: RegularMachineViewModel,
) : (Int) -> Unit {
    override fun invoke(event: Int) {
        model.quitQueue(false, GameEventLambda(model))
    }
}
