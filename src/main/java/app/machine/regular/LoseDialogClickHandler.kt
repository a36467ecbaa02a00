package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.google.android.play.core.assetpacks.a1_2
import scopes.CoroutineScopes

class LoseDialogClickHandler(
    private val receiver: Any,
) : (LoseDialogAction) -> Unit {
    override fun invoke(action: LoseDialogAction) {
        // The receiver is cast unchecked, so anything other than a RegularMachineFragment fails
        // here with a ClassCastException.
        val fragment = receiver as RegularMachineFragment
        a1_2.v0(CoroutineScopes.scopeOf(fragment), null, 0, LoseDialogClickCoroutine(action, fragment), 3)
    }
}
