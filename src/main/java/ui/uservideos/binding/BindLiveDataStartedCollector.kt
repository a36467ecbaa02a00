/*
 * Feeds the view model's videos state into the fragment's adapter through VideoListCollector, but
 * only while the lifecycle is at least STARTED.
 */
package ui.uservideos.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import scopes.CoroutineScopes

suspend fun NorbevexUserVideosFragment.bindVideosWhileStarted() {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, cancelling collection below
    // STARTED and restarting it on each return.
    CoroutineScopes.viewLifecycle(this).repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.videosState.collect(VideoListCollector(this@bindVideosWhileStarted))
    }
}
