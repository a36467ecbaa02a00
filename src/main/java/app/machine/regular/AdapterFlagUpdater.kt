/*
 * Pushes a Boolean into the chat adapter's showActiveImages flag and redraws the list only when
 * the value changes; without an adapter nothing happens.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

class AdapterFlagUpdater(private val fragment: RegularMachineFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        fragment.chatAdapter?.apply {
            val newValue = p1
            if (showActiveImages != newValue) {
                showActiveImages = newValue
                notifyDataSetChanged()
            }
        }
    }
}
