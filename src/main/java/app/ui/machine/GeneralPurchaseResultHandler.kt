/*
 * Reacts to a purchase result on the machine screen. A cancellation puts the machine view back
 * into InitialMode and replays the appearance animation. Idle is ignored. Any other result
 * requests a GOLDEN free-round bonus machine for the current machine ID as an Rx Single. That
 * Single is wired through the view model's subscribe, terminal-event, success and error handlers,
 * and its subscription is kept in the view model's disposables.
 */
package app.ui.machine

import app.coroutines.CoroutineScopes
import app.bradera.ReappearAnimationCoroutine
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import com.google.android.play.core.assetpacks.a1_2
import lobby.search.callbacks.ConsumerAdapter
import app.user.remote.SwitchConsumer
import kotlinx.coroutines.launch

class GeneralPurchaseResultHandler(
    private val fragment: BoundedMachineFragment
) : Function1<GeneralPurchaseResult, Unit> {

    override fun invoke(it: GeneralPurchaseResult) {
        val fragment = fragment
        val result = it
        
        if (result is GeneralPurchaseResult.Canceled) {
            // With a null binding or machine view, the cancellation branch does nothing.
            fragment.binding?.machineView?.run {
                setGameMode(GameMode.InitialMode)
                val container = binding.appearanceView
                // No coroutine starts when lifecycleScopeOf returns null for the container.
                CoroutineScopes.lifecycleScopeOf(container)?.launch { ReappearAnimationCoroutine(container).run() }
            }
        } else if (result !is GeneralPurchaseResult.Idle) {
            val model = fragment.viewModel
            val machineId = model.machine.machineId
            
            // Anything held in disposables3 is cleared before the bonus request starts.
            model.disposables3.clear()
            
            val garModel = BonusMachineRequestModel(FreeRoundType.GOLDEN, machineId)
            val repository = model.machineRepository
            
            val requestSingle = repository.bonusMachineFlow(garModel)
            val consumer = RefreshStateHandler(model)
            
            val publisher = requestSingle.doOnSubscribe { consumer(it) }
            val reload = ErrorReloadHandler(model)
            // doOnEvent fires once, after either success or error, so ErrorReloadHandler receives
            // a value and an error with one of them null.
            val publisher2 = publisher.doOnEvent { value, error -> reload(value, error) }
            
            val success = BradeRaHandler(model)
            val error = BradeRaErrorHandler(model)
            
            val subscription = publisher2.subscribeSingleWithError(success, error)
            
            a1_2.addDisposable(subscription, model.disposables)
        }
    }
}
