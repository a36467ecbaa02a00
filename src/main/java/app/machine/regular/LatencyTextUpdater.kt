package app.machine.regular

import app.rx.util.subscribeCompletableDefault
import com.synorio.norbevex.model.api.game.getMachineUrl
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.view.game.MachineView
import lobby.search.callbacks.ConsumerAdapter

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
      val report = context.latencyRepository
        .reportLatency(context.machine.machineId, context.machine.getMachineUrl(context.assetHost.get(), context.assetPath.get()), difference)
      // Attach the completion callback, then the error callback, to the latency report
      val withCompletion = ss.k_2(report, ps.a_2.d, ps.a_2.d, OnLatencyReported(context, difference, 0))
      val withError = ss.k_2(withCompletion, ps.a_2.d, ConsumerAdapter(9, OnLatencyReportError(context)), ps.a_2.c)
      // The subscription is added to the fragment's disposables so it is released with them.
      com.google.android.play.core.assetpacks.a1_2.p(withError.subscribeCompletableDefault(), context.disposables)
    }
    fragment.binding?.titleText?.text = difference.toString()
  }
}
