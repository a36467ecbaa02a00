package developer

import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment

/** The machine's cost as typed (0 while empty or not a number). */
class PrizeHeaderAnimator(private val fragment: NorbevexDeveloperMachineDetailFragment) : DetailTextWatcher() {
    override fun onText(text: String) {
        fragment.content.ticketCount.set(text.toIntOrNull() ?: 0)
    }
}
