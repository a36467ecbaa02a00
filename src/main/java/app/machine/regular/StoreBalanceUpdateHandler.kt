/*
 * Writes each received balance into progress prefs through setExperience.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

internal class StoreBalanceUpdateHandler(private val model: RegularMachineViewModel) : (Long) -> Unit {
	override fun invoke(balance: Long) {
		model.progressPrefs.setExperience(balance)
	}
}
