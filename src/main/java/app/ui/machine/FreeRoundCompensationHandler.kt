/*
 * When invoked with true, shows the Loading level animation and passes ResumeMachineAction as its
 * completion, so advanceState runs afterwards; a false flag has no effect.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import app.state.DialogEvent

class FreeRoundCompensationHandler(
    private val receiver: BoundedMachineFragment
) : Function1<Boolean, Unit> {

    override fun invoke(freeRound: Boolean) {
        val fragment = receiver
        if (freeRound) {
            val action: Function0<Unit> = ResumeMachineAction(fragment)
            fragment.navigationViewModel.showLevelAnimation(
                DialogEvent.Loading,
                onComplete = action
            )
        }
    }
}
