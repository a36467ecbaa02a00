/*
 * Casts its argument to Boolean and copies it to the play image's selected state. The update is
 * skipped when the binding is null.
 */
package app.machineinfo

import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog

class SelectedStateUpdater(    private val dialog: MachineInfoDialog) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        val isSelected = p1 as Boolean
        dialog.binding?.playImage?.isSelected = isSelected
    }
}
