/*
 * Ignores its argument and subscribes to the playing users of machineModel's machine, using
 * PlayingUserHandler and ProcessExceptionReference2. It registers that subscription with
 * disposables, then disposes heartbeatSubscription.
 */
package app.ui.machine

import app.rx.util.subscribeMaybe
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class SessionStartHandler(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // This reads machineModel, while the other handlers read machine.
    val machineId = `this$0`.machineModel.machineId
    val listenDisposable = `this$0`.machineRepository2.playingUsers(machineId)
        .doOnError(ProcessExceptionReference2(`this$0`))
        .subscribeMaybe(PlayingUserHandler(`this$0`))
    com.google.android.play.core.assetpacks.a1_2.addDisposable(listenDisposable, `this$0`.disposables)
    com.google.android.play.core.assetpacks.a1_2.disposeIfRunning(`this$0`.heartbeatSubscription)
  }
}
