/*
 * Takes a numeric status, converts it to Int and publishes it on the view model's errorQueue; a
 * non-number argument throws ClassCastException.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import app.norbevex.viewmodel.setLiveDataValue

internal class IntegerStateUpdater(private val viewModel: NorbevexMainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val statusValue = (p1 as Number).toInt()
        viewModel.errorQueue.setLiveDataValue(statusValue)
    }
}
