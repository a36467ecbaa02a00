package app.ui.freeplay

import base.updateValue
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.free_play.FreePlayIntroductionViewModel

/**
 * Marks the introduction as ready once the user model arrives.
 */
class IntroUserReadyHandler(
    val viewModel: FreePlayIntroductionViewModel,
) : (UserApiModel) -> Unit {

    /**
     * The user model's content is never read; its arrival alone flips the ready state to true.
     */
    override fun invoke(model: UserApiModel) {
        val readyState = viewModel.readyState
        readyState.updateValue(true)
    }
}
