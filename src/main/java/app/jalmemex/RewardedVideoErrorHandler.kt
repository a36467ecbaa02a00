/*
 * When any rewarded-video error occurs, clears isRefreshing so that item callbacks stop taking the
 * video path.
 */
package app.jalmemex

import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexViewModel

class RewardedVideoErrorHandler(
    private val viewModel: JalmeMexViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        viewModel.isRefreshing = false
    }
}
