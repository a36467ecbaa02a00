/*
 * Handles each playing-user update for the machine: it stores the update, then refreshes queue
 * mode and stream. If the update belongs to this session's user and carries a finished result, it
 * records stats, checks the session and resets. If another user is playing while video is
 * prepared, it refreshes the screen and shows no connection.
 */
package app.ui.machine

import app.machine.MachineEffect
import app.rx.util.subscribeForResult
import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.FreeRoundResultHandler

class PlayingUserHandler(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    `this$0`.playingUser = it as PlayingUserModel
    // State 0 triggers onStart before queue mode and stream are updated.
    if (`this$0`.playingUser.state == 0) `this$0`.onStart()
    `this$0`.updateQueueMode()
    `this$0`.switchToGameStream()
    // All three conditions must hold: result 2 with state 3 for the own token enters, while result
    // -1 does not.
    if (`this$0`.playingUser.userId == `this$0`.userModelPrefs.sessionToken &&
        `this$0`.playingUser.result != -1 &&
        `this$0`.playingUser.state == 3
    ) {
      `this$0`.gamePrefs.apply {
        stats.set(true)
        rewardConfig.set(false)
      }
      // sessionId and result are copied before resetState runs, and result is passed into the
      // handlers.
      val sessionId = `this$0`.playingUser.sessionId
      val result = `this$0`.playingUser.result
      @Suppress("UNCHECKED_CAST")
      (`this$0`.storeRepository.checkSession(sessionId) as io.reactivex.Single<SessionResultModel>)
        .doOnSuccess(SessionModeHandler(`this$0`, result)::invoke)
        .doOnError(SessionErrorHandler(`this$0`)::invoke)
        .subscribeForResult(FreeRoundResultHandler(result, `this$0`, sessionId))

      `this$0`.resetState()
    }
    // Checked after the first branch, against the same playingUser field.
    if (`this$0`.playingUser.userId != `this$0`.userModelPrefs.sessionToken &&
        `this$0`.videoPrepared.get()
    ) {
      `this$0`.videoPrepared.set(false)
      `this$0`.navigateTo(MachineEffect.Refresh)
      `this$0`.showNoConnection()
      `this$0`.resetState()
    }
  }

}
