/*
 * Suspending handler for a lose-dialog action. After a short pause, it maps the action to a call
 * on the fragment's content: retrying with coins or keys, leaving the queue with a matching
 * follow-up callback, or starting a free-play round.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LoseDialogClickCoroutine(
    private val action: LoseDialogAction,
    private val fragment: RegularMachineFragment,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Waits 200 milliseconds before acting on the chosen action.
		delay(200)
		when (action) {
			is LoseDialogAction.OnPlayOn -> with(fragment.content) {
				playedGames++
				logEvents("user_retry_lost_pop")
				requestPlay(GameCurrency.COINS, true, action.gameCost)
			}
			is LoseDialogAction.OnPlayOnKeys -> {
				fragment.content.playWithKeys()
			}
			LoseDialogAction.OnHome -> fragment.content.let { content ->
				content.quitQueue(false, HomeNavigationCallback(fragment))
			}
			LoseDialogAction.OnTimerEnded -> fragment.content.let { content ->
				content.quitQueue(false, TimerEndedNoOpCallback)
			}
			LoseDialogAction.OnClose -> {
				fragment.content.quitQueue(false, CloseNoOpCallback)
				// After leaving the queue on close, a free-play prize machine with a balance of
				// zero or less also reports full game access as not granted.
				if (fragment.content.currentMachine().isFreePlayPrize &&
					fragment.content.userModelPrefs.balance.value <= 0
				) {
					fragment.onFullGameAccessResult(false)
				}
			}
			// A free-play retry plays as the panel's play press does: for free only while the
			// user has a free round left.
			LoseDialogAction.OnFreePlayOn -> fragment.content.onPlayClicked()
			LoseDialogAction.Idle -> Unit
		}
	}
}
