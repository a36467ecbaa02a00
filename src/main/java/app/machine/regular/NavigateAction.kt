/*
 * Navigates the fragment's navigation view model to DialogEvent.Loaded with clearBackStack set to
 * true.
 */
package app.machine.regular

import app.state.DialogEvent
import com.synorio.norbevex.ui.machine.RegularMachineFragment

public class NavigateAction(private val fragment: RegularMachineFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigationViewModel.navigate(DialogEvent.Loaded, clearBackStack = true)
    }
}
