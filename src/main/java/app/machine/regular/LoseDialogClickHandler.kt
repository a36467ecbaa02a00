/*
 * Handles a lose-dialog action by launching LoseDialogClickCoroutine in the scope that
 * CoroutineScopes returns for the fragment.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import scopes.CoroutineScopes
import kotlinx.coroutines.launch

class LoseDialogClickHandler(
    private val receiver: Any,
) : (LoseDialogAction) -> Unit {
    override fun invoke(action: LoseDialogAction) {
        // The receiver must be a RegularMachineFragment; any other type throws ClassCastException
        // here.
        val fragment = receiver as RegularMachineFragment
        CoroutineScopes.scopeOf(fragment).launch(block = LoseDialogClickCoroutine(action, fragment))
    }
}
