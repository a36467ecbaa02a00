/*
 * Pushes the last-win model to the machine view; a null model throws only when that view is
 * non-null.
 */
package app.machine.regular

import com.synorio.norbevex.model.local.LastWinLocalModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment

public class LastWinModelSetter(private val fragment: RegularMachineFragment) : (LastWinLocalModel?) -> Unit {
    override fun invoke(model: LastWinLocalModel?) {
        fragment.machineView?.setLastWinModel(model!!)
    }
}
