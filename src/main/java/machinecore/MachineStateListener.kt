package machinecore

import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.ui.machine.LevelProgressLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.rx.schedulers.UiSchedulers

/**
 * Follows the machine's playing slot: keeps the latest slot in the view model and, when the slot
 * has come to this user, tries to start the turn. When this user's game has its result (the claw
 * is down, state 3, with result 1 = won or 0 = lost), the game ends and, once the user's level
 * progress is loaded, the result goes to the events listener.
 */
class MachineStateListener(private val viewModel: RegularMachineViewModel) : (PlayingUserModel) -> Unit {
    override fun invoke(playingUser: PlayingUserModel) {
        viewModel.playingUser = playingUser
        val sessionId = viewModel.sessionId
        if (playingUser.state == 3 && playingUser.result != -1 && sessionId.isNotEmpty() && playingUser.sessionId == sessionId) {
            val result = GameResult(viewModel.analyticsGameCurrency, isWin = playingUser.result == 1)
            // The tutorial's counters: a game of this user has ended.
            viewModel.gamePrefs.stats.set(true)
            viewModel.gamePrefs.inventory.set(viewModel.gamePrefs.inventory.value + 1)
            // The game's level progress is loaded first, so that the result's dialogs read the level
            // it reached; meanwhile the session id is set aside, so a repeated slot update ends nothing.
            viewModel.sessionId = ""
            val end = {
                // The result goes out before the game is reset, while the view model holds the
                // game's session id again (a demo win hands it on to its dialogs).
                viewModel.sessionId = sessionId
                viewModel.eventsListener(result)
                viewModel.resetGame()
                // As the first commit's game end (its user data update): the user is loaded again, with
                // the balances the game spent (a free round) or gave.
                a1_2.addDisposable(viewModel.userRepository.fetchUser().subscribe({}, {}), viewModel.disposables)
            }
            // The level progress loaded: the toolbar's level animation, its level-up note allowed.
            a1_2.addDisposable(viewModel.userRepository.fetchUserStats().observeOn(UiSchedulers.main())
                .subscribe({ end(); LevelProgressLambda(viewModel)(it) }, { end() }), viewModel.disposables)
            return
        }
        viewModel.checkReadyToPlay()
    }
}
