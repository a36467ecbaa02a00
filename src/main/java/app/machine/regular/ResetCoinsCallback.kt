/*
 * On any error, ignores the throwable and sets the stored experience in progress prefs to zero.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ResetCoinsCallback(private val model: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        model.progressPrefs.setExperience(0)
    }
}
