/*
 * Handles each update of the playing user. The model is stored on the view model first, and every
 * later step reads it back from there. A finished result for the session's own user then starts a
 * chain of steps that passes key status through user data, level progress and the coin count, and
 * ends by allowing the keys-or-coins choice. The same result is also logged to analytics and
 * disables the start button. A separate branch reinitialises the video player when another user
 * takes over.
 */
package app.machine.regular

import com.synorio.norbevex.analytics.api.SessionInfoAnalytics
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeObservable

class RegularMachineUserUpdateHandler(private val viewModel: RegularMachineViewModel) :
    (PlayingUserModel) -> Unit {
    override fun invoke(model: PlayingUserModel) {

        viewModel.playingUser = model
        // State 0 resets the view model's state before the skin is applied and the playing state
        // is reset.
        if (model.state == 0) {
            viewModel.resetState()
        }
        // This reads playingUser after the assignment above, so the skin comes from the new model.
        viewModel.skinManager.applySkin(viewModel.playingUser.userId, viewModel.playingUser.skinId)
        viewModel.resetPlayingState()
        //emitting result for current user only
        if (viewModel.playingUser.userId == viewModel.userStore.sessionToken
            && viewModel.playingUser.result != -1
            && viewModel.playingUser.state == 3
        ) {
            // Result, session and currency are captured here so the final callback uses this
            // update's values, even if playingUser or gameCurrency change before it runs.
            val resultState = viewModel.playingUser.result
            val sessionId = viewModel.playingUser.sessionId
            val gameCurrencyAtTheTimeOfPlay = viewModel.gameCurrency
            viewModel.progressPrefs.stats.set(true)
            // Each finished result raises the inventory count by one, for example from 4 to 5.
            viewModel.progressPrefs.inventory.set(viewModel.progressPrefs.inventory.value + 1)
            // Each step's callback receives the previous step's value. Key status feeds
            // updateUserData, its result feeds the level progress update, and that result feeds
            // the coin count check.
            val userDataUpdate = ws.l_2(viewModel.keyWidget.loadKeyStatus()) {
                viewModel.updateUserData(
                    it
                )
            }
            val progressUpdate = ws.l_2(userDataUpdate) {
                viewModel.levelManager.updateProgressForUserData(
                    it
                )
            }
            val coinsUpdate = ws.i_2(progressUpdate) {
                viewModel.updateCoinsCountIfChanged(
                    it
                )
            }
            // tie the subscription to the view model's disposables
            a1_2.addDisposable(
                ws.g_2(coinsUpdate) { viewModel.processException(it) }
                    .subscribeObservable {
                        viewModel.setAllowChooseBetweenKeysAndCoins(
                            resultState = resultState,
                            sessionId = sessionId,
                            gameCurrency = gameCurrencyAtTheTimeOfPlay
                        )
                    },
                viewModel.disposables
            )
            // Session info is logged only when a top prize exists and is neither a coins prize nor
            // a gift box. The analytics still describe currentPrize, not this top prize.
            val prize = viewModel.topPrize.value
            if (prize != null) {
                if (!prize.isCoinsPrize() && !prize.isGiftBox()) {
                    viewModel.eventHandler.logSessionInfo(
                        SessionInfoAnalytics(
                            resultState,
                            viewModel.currentPrize().analytics(viewModel.gameCurrency)
                        )
                    )
                }
            }
            // Result 1 logs the won events. Any other result that passed the -1 check above logs
            // the lost events.
            if (resultState == 1) {
                viewModel.logEvents("exp_won_pop", "exp_won_pop_BRAZE_DUPLICATION_HACK")
            } else viewModel.logEvents(
                "exp_lost_pop",
                "exp_lost_pop_BRAZE_DUPLICATION_HACK"
            )
            viewModel.refreshStartButton(false, GameMode.DisabledMode)
        }
        // The flag is cleared on the first update from another user, so the player reinit and the
        // input block happen once per set flag.
        if (viewModel.pendingUserFlag.get() && viewModel.playingUser.userId != viewModel.userStore.sessionToken) {
            viewModel.pendingUserFlag.set(false)
            viewModel.sendEffect(MachineEffect.ReinitVideoPlayerEffect)
            viewModel.setInputBlocked(true)
        }
    }
}
