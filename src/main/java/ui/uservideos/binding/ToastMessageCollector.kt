/*
 * Hands each emitted string, together with the fragment's activity, to TierUiUtils.openLink.
 */
package ui.uservideos.binding

import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import kotlinx.coroutines.flow.FlowCollector
import app.norbevex.TierUiUtils

class ToastMessageCollector(private val fragment: NorbevexUserVideosFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A string emitted while the fragment has no activity is dropped, not retried.
        fragment.activity?.also {
            TierUiUtils.openLink(it, value)
        }
    }
}
