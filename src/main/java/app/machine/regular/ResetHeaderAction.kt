/*
 * Resets the view model's header live data to zero whenever invoked, through setLiveDataValue.
 */
package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ResetHeaderAction(private val model: RegularMachineViewModel) : () -> Unit {
    override fun invoke() {
        model.headerLiveData.setLiveDataValue(0)
    }
}
