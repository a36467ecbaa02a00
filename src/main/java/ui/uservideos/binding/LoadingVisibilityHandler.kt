/*
 * Sets the loading and empty-state views from one loading flag, reading the current video list to
 * decide whether the empty view shows.
 */
package ui.uservideos.binding

import android.view.View
import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment

class LoadingVisibilityHandler(
    private val fragment: NorbevexUserVideosFragment
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // If the fragment has no binding, the call does nothing.
        fragment.binding?.also { binding ->

            binding.progressUserVideos.visibility = if (booleanValue) View.VISIBLE else View.GONE

            // For example, false with an empty list shows the empty view, while true always hides
            // it whatever the list holds.
            val isEmpty = !booleanValue && fragment.viewModel.videosState.value.isEmpty()

            binding.userVideosEmptyRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }

    }
}
