/*
 * Asks the fragment's content to show the popup keyed by the string form of PopupType.DEMO_OOC.
 */
package app.machine.regular

import app.popup.PopupType
import com.synorio.norbevex.ui.machine.RegularMachineFragment

internal class ShowDemoRalneZaAction(private val fragment: RegularMachineFragment) : () -> Unit {
	override fun invoke() {
		fragment.content.showPopupByKey(PopupType.DEMO_OOC.toString())
	}
}
