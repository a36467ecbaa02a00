/*
 * On invoke, starts the ticket show sequence in the view's lifecycle scope, or does nothing if the
 * view has no scope. Each call launches a separate coroutine.
 */
package app.view

import com.synorio.norbevex.util.view.AnimatedTicketView
import kotlinx.coroutines.launch

class ShowTicketsLauncher(
    private val view: AnimatedTicketView,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val v = view
        val scope = v.lifecycleScope()
        if (scope == null) {
            return
        }
        scope.launch {
            showTicketsCoroutine(v, onComplete)
        }
    }
}
