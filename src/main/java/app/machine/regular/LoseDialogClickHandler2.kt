/*
 * Turns a lose-dialog action into a coroutine launched in the fragment's lifecycle scope, so the
 * work is cancelled when that lifecycle ends and invoke returns without waiting for it.
 */
package app.machine.regular

import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import kotlinx.coroutines.launch

class LoseDialogClickHandler2(
    private val receiver: RegularMachineFragment
) : (LoseDialogAction) -> Unit {
    override fun invoke(action: LoseDialogAction) {
        receiver.lifecycleScope.launch(block = LoseDialogClickCoroutine(action, receiver))
    }
}
