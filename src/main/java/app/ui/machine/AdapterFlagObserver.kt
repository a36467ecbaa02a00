/*
 * Reacts to each emitted flag by switching the fragment's emoji adapter between active and
 * inactive images, redrawing only when the value actually changes.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

internal class AdapterFlagObserver(
    private val fragment: BoundedMachineFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val showActive = p1 as Boolean
        fragment.emojiAdapter?.apply {
            if (this.showActiveImages != showActive) {
                this.showActiveImages = showActive
                notifyDataSetChanged()
            }
        }
    }
}
