/*
 * Count-down timer that publishes the remaining milliseconds to the status manager's
 * nextRefillFlow on each tick. When it finishes, it replaces the manager's status subscription
 * with a fresh key status load.
 */
package keys

import android.os.CountDownTimer
import app.rx.util.disposeSafely
import app.rx.util.subscribeObservableDefault
import kotlinx.coroutines.flow.update

/**
 * Timer that coordinates with the status manager
 */
class KeyWidgetCooldownTimer(
  private val statusManager: KeyStatusManager,
  millisInFuture: Long,
  countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

  override fun onTick(millisUntilFinished: Long) {
    statusManager.nextRefillFlow.update { millisUntilFinished }
  }

  override fun onFinish() {
    // Disposing before reassigning keeps the old subscription from being lost while still active.
    statusManager.statusListener.disposeSafely()
    statusManager.statusListener = statusManager.loadKeyStatus().subscribeObservableDefault()
  }
}
