package app.prize2

import app.ui.util.setVisibilityState
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment

/**
 * Toggles the loading views of a [NorbevexVideoFragment].
 */
internal class LoadingVisibilityHandler(
    private val fragment: NorbevexVideoFragment,
) : (Boolean) -> Unit {
    /**
     * The loading views are shown or hidden together through one flag.
     */
    override fun invoke(visible: Boolean) {
        fragment.binding?.run {
            setVisibilityState(
                visible,
                true,
                videoLoadingProgress,
                progressView,
            )
        }
    }
}
