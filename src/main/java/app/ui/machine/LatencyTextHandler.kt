/*
 * Measures the round trip since the view's startLatencyTime, reports it for the current video
 * stream when it falls inside the window, and always shows it in the label.
 */
package app.ui.machine

import app.ui.actions.LatencyReportAction
import app.ui.binding2.BoundedMachineBinding
import com.synorio.norbevex.model.api.game.getMachineUrl
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import com.synorio.norbevex.util.view.game.BoundedMachineView

class LatencyTextHandler(
    private val view: BoundedMachineView,
    private val fragment: BoundedMachineFragment,
    private val binding: BoundedMachineBinding,
) : (Any?) -> Unit {
  override fun invoke(
      p1: Any?,
  ) {
    // p1 must be a Number. For p1 = 1300 and startLatencyTime = 1000, rtt = 300, which is
    // reported; an rtt of 150 is only displayed.
    val rtt = (p1 as Number).toLong() - view.startLatencyTime
    // Only latencies inside this window are reported to the backend
    if (rtt in 200..1500) {
      with(fragment.viewModel) {
        val qualifiedMachineId = machine.machineId
        // The URL depends on the current values of isPlayStream and tutorialEnabled.
        val machineVideoUrl = machine.getMachineUrl(isPlayStream.get(), tutorialEnabled.get())
        val updateDisposable = machineRepository.machineVideoStream(qualifiedMachineId, machineVideoUrl, rtt)
            .doOnComplete(LatencyReportAction(this, rtt))
            .doOnError(LatencyErrorHandler(this))
            .subscribe({}, {})
        com.google.android.play.core.assetpacks.a1_2.addDisposable(updateDisposable, disposables)
      }
    }
    // Runs whether or not the rtt was reported.
    binding.label.text = rtt.toString()
  }
}
