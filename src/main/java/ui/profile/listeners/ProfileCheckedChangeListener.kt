package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment

/**
 * The target type depends on kind: 0 expects a ProfileView, 1 and 2 developer fragments, anything
 * else a checked-change listener. A mismatched pair throws ClassCastException on first toggle.
 */
class ProfileCheckedChangeListener(
    private val target: Any,
    private val kind: Int
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: android.widget.CompoundButton?,
        isChecked: Boolean
    ) {
        when (kind) {
            0 -> {
                val pv = target as ProfileView
                // The new checked state is ignored here; the view decides the result itself.
                pv.onDoNotSellClick()
            }
            1 -> {
                val f = target as NorbevexDeveloperMachineDetailFragment
                f.content.enabled.set(isChecked)
            }
            2 -> {
                val f = target as NorbevexDeveloperMachineListFragment
                f.content.showDeveloperList.set(isChecked)
            }
            else -> {
                // Delegate to the target's own listener if it has one
                (target as? android.widget.CompoundButton.OnCheckedChangeListener)?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
