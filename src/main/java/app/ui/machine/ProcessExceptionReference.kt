/*
 * Throwable callback whose only effect is passing the error on to processException of the held
 * view model.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ProcessExceptionReference(
    private val model: BoundedMachineViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(th: Throwable) {
        model.processException(th)
    }
}
