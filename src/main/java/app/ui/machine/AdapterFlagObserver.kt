package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

internal class AdapterFlagObserver(
    private val fragment: BoundedMachineFragment
) : (Boolean) -> Unit {

    override fun invoke(showActive: Boolean) {
        fragment.emojiAdapter?.apply {
            // Redraws only when the flag actually changes, avoiding needless full refreshes.
            if (this.showActiveImages != showActive) {
                this.showActiveImages = showActive
                notifyDataSetChanged()
            }
        }
    }
}
