package app.machine.regular

import com.synorio.norbevex.model.api.game.getMachineUrl
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.view.game.MachineView

class LatencyTextUpdater(
  private val machineView: MachineView,
  private val fragment: RegularMachineFragment
) : (Number) -> Unit {
  override fun invoke(differenceRaw: Number) {
    // The incoming value is an absolute time; subtracting the start time gives the round trip,
    // e.g. 1700 minus 1000 gives 700.
    val difference = differenceRaw.toLong() - machineView.startLatencyTime
    // Only values from 200 to 1500 inclusive are reported; the title text below is updated for
    // every value.
    if (difference in 200..1500) {
      val context = fragment.content
      val report = context.machineRepository
        .machineVideoStream(context.machine.machineId, context.machine.getMachineUrl(context.isCoinAnimationRunning.get(), context.isVideoAlreadyPlaying.get()), difference)
      // Attach the completion callback, then the error callback, to the latency report
      val withError = report.doOnComplete(OnLatencyReported(context, difference, 0)).doOnError(OnLatencyReportError(context))
      // The subscription is added to the view model's disposables so it is released with them.
      com.google.android.play.core.assetpacks.a1_2.addDisposable(withError.subscribe({}, {}), context.disposables)
    }
    fragment.binding?.latencyMonitorText?.text = difference.toString()
  }
}
