package developer

import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment

/** The wins after which the machine's prizes refill, as typed (0 while empty or not a number). */
class RefillTextWatcher(private val fragment: NorbevexDeveloperMachineDetailFragment) : DetailTextWatcher() {
    override fun onText(text: String) {
        fragment.content.sortIndex.set(text.toIntOrNull() ?: 0)
    }
}
