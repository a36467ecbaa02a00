/*
 * Base activity that links a view model's errorQueue to sound playback while the activity is
 * resumed, and asks the view model to retry on every start.
 */
package app.dialog

import app.norbevex.viewmodel.BaseViewModel
import common.IgnoreUnitFunction

abstract class BaseObservingActivity<V : BaseViewModel> : BaseActivity() {

    abstract val viewModel: V

    final override fun onResume() {
        super.onResume()
        // Observing begins in onResume and ends in onPause, so states only change sound in the
        // foreground: 1 stops it, 0 plays it, 2 pauses it, and other values do nothing.
        viewModel.errorQueue.observe(this) { stateType ->
            viewModel.apply {
                when (stateType) {
                    1 -> stopSound()
                    0 -> soundManager.play(IgnoreUnitFunction)
                    2 -> soundManager.pause()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.errorQueue.removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onRetryRequested()
    }
}
