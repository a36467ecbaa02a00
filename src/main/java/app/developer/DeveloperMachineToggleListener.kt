/*
 * Routes a switch's checked state to one boolean field picked by the construction index: indexes 0
 * to 3 target the developer menu model, and any other index targets the machine detail model's
 * loading flag.
 */
package app.developer

import android.widget.CompoundButton
import app.dialog.BasePopupFragment
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

/** Toggle listener for developer menu and machine detail switches. */
class DeveloperMachineToggleListener(
    private val fragment: BasePopupFragment<*, *>,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Each branch casts the fragment to the type its index expects, so passing the other
        // fragment type throws ClassCastException on the first change; for example, index 2 sets
        // isTcp.
        when (index) {
            0 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.showLatency.set(isChecked)
            1 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.devModeDisabled.set(isChecked)
            2 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.isTcp.set(isChecked)
            3 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.showIpLabel.set(isChecked)
            else -> (fragment as NorbevexDeveloperMachineDetailFragment).viewModel.loading.set(isChecked)
        }
    }
}
