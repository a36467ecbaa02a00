/*
 * An untyped callback that casts its argument to Boolean and enables the dialog's play image only
 * when the flag is false.
 */
package app.machineinfo

import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog

class ButtonEnabledUpdater(    private val dialog: MachineInfoDialog) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        // Any argument that is not a non-null Boolean makes this cast throw.
        val isDisabled = p1 as Boolean
        dialog.binding?.playImage?.isEnabled = !isDisabled
    }
}
