/*
 * Starts or stops listening to the machine's chat as the loading flag changes, then copies the
 * flag into hintsEnabled.
 */
package app.ui.machine

import app.norbevex.viewmodel.emitValue
import app.calls.MachineRepository
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class LoadingStateHandler(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val loadingState = p1 as Boolean
    if (loadingState) {
      // Disposing the previous listener first keeps at most one chat subscription alive when true
      // arrives twice.
      com.google.android.play.core.assetpacks.a1_2.disposeIfRunning(`this$0`.pollSubscription)
      val machineId = `this$0`.machine.machineId
      val listenDisposable = MachineRepository.MachineChatRef(machineId).observable
          .doOnError(ChatErrorHandler(`this$0`))
          .subscribe(MessageHandler(`this$0`)::invoke, {})
      com.google.android.play.core.assetpacks.a1_2.addDisposable(listenDisposable, `this$0`.disposables)

      // Stored so the next call, true or false, can dispose this listener.
      `this$0`.pollSubscription = listenDisposable
    } else {
      com.google.android.play.core.assetpacks.a1_2.disposeIfRunning(`this$0`.pollSubscription)
    }

    // Runs for both values, so hintsEnabled always matches the latest flag.
    `this$0`.hintsEnabled emitValue loadingState
  }
}
