/*
 * On true, posts the fragment's startToPlayRunnable to its binding's root view; false, or a
 * missing binding or root, does nothing.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

class MultipleExchangeCelebrationHandler(
    private val receiver: RegularMachineFragment,
) : Function1<Boolean, Unit> {

    override operator fun invoke(show: Boolean) {
        when {
            show -> handleMultipleVouchersExchange()
        }
    }

    private fun handleMultipleVouchersExchange() {
        receiver.binding?.root?.run {
            post(receiver.startToPlayRunnable)
        }
    }
}
