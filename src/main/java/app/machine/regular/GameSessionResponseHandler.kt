/*
 * Handles the result of starting a game session on the regular machine view model. An empty token
 * goes to handleEmptySession. Otherwise the handler clears the loading, starting and busy flags
 * and marks the model ready. It then works out whether free play is available, stores the token
 * and publishes status 2. Last, it runs the experiment animations, tracks an analytics event for
 * the current prize and schedules a delayed action with the session id.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.game.StartGameSessionResultModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.livedata.LiveDataHelper
import app.rx.util.delayInMillis
import app.rx.util.subscribeCompletableDefault
import app.skins.DelayedActionRunnable
import ps.a_2
import ss.g_2
import ss.k_2
import com.google.android.play.core.assetpacks.a1_2

class GameSessionResponseHandler(private val receiver: RegularMachineViewModel) : (StartGameSessionResultModel) -> Unit {
        override fun invoke(model: StartGameSessionResultModel) {
            val sessionToken = model.sessionToken
            receiver.onReset()
            val isEmpty = sessionToken.length == 0
            if (isEmpty) {
                receiver.handleEmptySession()
            } else {
                receiver.setLoading(false)
                receiver.isStarting.set(false)
                receiver.isBusy.set(false)
                receiver.isReady.set(true)
                val userStore = receiver.userStore
                val inventoryValue = userStore.getInventory().value
                val isZeroInventory = inventoryValue == 0
                val showStarsAnimationFlow = userStore.getShowStarsAnimationFlow()
                val showStarsAnimationValue = showStarsAnimationFlow.value
                val hasStarsAnimation = showStarsAnimationValue || false
                val starsViewed = !userStore.isSignedIn()
                // Free play is offered only when inventory is exactly 0, the stars-animation flag
                // is false and the user is not signed in; for example inventory 0, flag false and
                // signed out give true, while inventory 1 gives false.
                val shouldFreePlayBeAvailable = isZeroInventory && !hasStarsAnimation && starsViewed
                receiver.freePlayAvailable.set(shouldFreePlayBeAvailable)
                val prize = receiver.currentPrize
                val isFreePlay = prize.isFreePlayPrize()
                val isNotFreePlay = isFreePlay || false
                // xpLock is released only when the current prize is not a free-play prize.
                if (!isNotFreePlay) {
                    receiver.xpLock.release()
                }
                receiver.sessionToken = sessionToken
                LiveDataHelper.setLiveDataValue(receiver.sessionStatus, 2)
                RegularMachineViewModel.runExperimentAnimations(receiver, arrayOf("exp_play_now_animation", "exp_play_now_animation_BRAZE_DUPLICATION_HACK"))
                val event = receiver.currentPrize.analytics(receiver.machineSource)
                receiver.eventHandler.track(event)
                val sessionId = model.sessionId
                val observable = g_2.a
                // The stream is delayed by 1000 ms before DelayedActionRunnable, built with this
                // session's id, is attached.
                val delayed = observable.delayInMillis(1000L)
                val action = DelayedActionRunnable(1, receiver, sessionId)
                val errorConsumer = a_2.d
                val subscriber = k_2(delayed, errorConsumer, errorConsumer, action).subscribeCompletableDefault()
                a1_2.addDisposable(subscriber, receiver.disposables)
            }
        }
    }
