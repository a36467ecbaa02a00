/*
 * When the scheduled timer fires, sets the userLevelPrefs config flag to false; the incoming value
 * does not change the outcome.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainViewModel

internal class LongValueCallbackHandler(private val viewModel: NorbevexMainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val timestamp = p1 as Long?
        viewModel.userLevelPrefs.config.set(false)
    }
}
