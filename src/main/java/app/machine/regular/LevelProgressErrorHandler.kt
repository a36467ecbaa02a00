package app.machine.regular

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Hides the no-connection state once the level progress request completes.
 */
class LevelProgressErrorHandler(
    private val viewModel: RegularMachineViewModel
) : (LevelProgressApiModel?, Throwable?) -> Unit {
    override fun invoke(model: LevelProgressApiModel?, error: Throwable?) {
        // Both model and error are ignored, so any completion hides the no-connection state.
        viewModel.hideNoConnection()
    }
}
