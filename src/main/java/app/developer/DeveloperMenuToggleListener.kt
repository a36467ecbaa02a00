/*
 * Copies a switch's checked state into a boolean field picked by the construction index: indexes 0
 * to 4 target the developer menu model, and any other index targets the machine detail model's
 * visible flag.
 */
package app.developer

import android.widget.CompoundButton
import app.dialog.BasePopupFragment
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

/** Toggle listener for developer menu and machine detail switches. */
class DeveloperMenuToggleListener(
    private val fragment: BasePopupFragment<*, *>,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Each branch casts the fragment to the type its index expects, so a fragment of the other
        // type throws ClassCastException on the first change.
        when (index) {
            0 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.soundEnabled.set(isChecked)
            // musicEnabled is also the value DeveloperMenuSyncR stores as devPrefs.isDebugPayment.
            1 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.musicEnabled.set(isChecked)
            2 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.countryListViewAnchor.set(isChecked)
            3 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.isUs.set(isChecked)
            4 -> (fragment as NorbevexDeveloperMenuFragment).viewModel.showMachineLevel.set(isChecked)
            else -> (fragment as NorbevexDeveloperMachineDetailFragment).viewModel.visible.set(isChecked)
        }
    }
}
