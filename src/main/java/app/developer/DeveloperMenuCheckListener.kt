/*
 * Mirrors a developer menu switch into one of four boolean fields on the menu view model, picked
 * once by the index fixed at construction.
 */
package app.developer

import android.widget.CompoundButton
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

/** Check listener for developer menu switches. */
class DeveloperMenuCheckListener(
    private val fragment: NorbevexDeveloperMenuFragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * A null button view is accepted because only isChecked is read.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any index other than 0, 1 or 2 sets isMachineIdShown.
        when (index) {
            0 -> fragment.viewModel.showSagaIcon.set(isChecked)
            1 -> fragment.viewModel.skipFtues.set(isChecked)
            2 -> fragment.viewModel.isBetaTester.set(isChecked)
            else -> fragment.viewModel.isMachineIdShown.set(isChecked)
        }
    }
}
