/*
 * Passes the view model's string events to ToastMessageCollector while the lifecycle is at least
 * RESUMED, cancelling on pause and restarting on each resume.
 */
package ui.uservideos.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import scopes.CoroutineScopes

suspend fun NorbevexUserVideosFragment.bindToastsWhileResumed() {
    CoroutineScopes.viewLifecycle(this).repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.events.collect(ToastMessageCollector(this@bindToastsWhileResumed))
    }
}
