package app.developer

import android.widget.CompoundButton
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

/** Check listener for developer menu switches. */
class DeveloperMenuCheckListener(
    private val fragment: NorbevexDeveloperMenuFragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any index other than 0, 1 or 2 sets flagM.
        when (index) {
            0 -> fragment.viewModel.syncQ.set(isChecked)
            1 -> fragment.viewModel.flagF.set(isChecked)
            2 -> fragment.viewModel.flagJ.set(isChecked)
            else -> fragment.viewModel.flagM.set(isChecked)
        }
    }
}
