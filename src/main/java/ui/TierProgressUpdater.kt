/*
 * Converts any Number to Float and hands it to TierProgressView.updateProgress on the bound views.
 */
package ui

import com.synorio.norbevex.util.view.toolbar.TierProgressView

class TierProgressUpdater(val tierProgressView: TierProgressView) : (Any?) -> Unit {
    override fun invoke(progress: Any?) {
        TierProgressView.updateProgress(tierProgressView.binding, (progress as Number).toFloat())
    }
}
