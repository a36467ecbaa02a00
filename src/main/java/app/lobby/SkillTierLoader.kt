/*
 * Starts a skill tier reload. Errors go to the view model's throwable handler and are then
 * replaced by the stored user. The resulting user goes to UserSkillTierHandler, and the
 * subscription is added to the view model's disposables.
 */
package app.lobby

import app.injection.LambdaAdapter
import app.rx.util.addTo
import app.rx.util.cancel
import app.rx.util.subscribeObservable
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.SkillTierResultHandler

class SkillTierLoader(private val viewModel: LobbyViewModel, private val onResult: Function1<Boolean, Unit>) : Function1<Long, Unit> {
    override fun invoke(t: Long) {
            val handler = SkillTierResultHandler(viewModel, onResult);
            viewModel.skillTiers.load()
              .doOnError(LambdaAdapter(25, ProcessExceptionHandler(viewModel)))
              .onErrorReturn(LobbyResultHandler(viewModel, 1))
              .subscribeObservable(UserSkillTierHandler(viewModel, handler))
              .addTo(viewModel.disposables);
        // These lines run as soon as subscribing returns; they are not inside a callback that
        // waits for the load's result.
        viewModel.skillTierLoading = false;
        viewModel.subscriptionFlow?.cancel();
    }
}
