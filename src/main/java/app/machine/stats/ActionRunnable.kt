/*
 * Runs one of five follow-up actions as an RxJava 3 Action, chosen by the integer kind and applied
 * to an untyped target that is cast to the class that kind expects.
 */
package app.machine.stats

import android.view.View
import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.synorio.norbevex.util.purchase.billing.BillingHelper
import com.synorio.norbevex.util.view.tooltipV2.TooltipViewV2
import io.reactivex.rxjava3.functions.Action

class ActionRunnable(
    private val target : Any,
    private val kind : Int) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                // Each branch casts with as, so a target of the wrong class throws
                // ClassCastException when run() is called, not when the object is built.
                val s = target as ClientStatisticReporter
                s.funnelEventsPrefs.clear()
            }
            1 -> {
                val s = target as BoundedMachineViewModel
                s.navigateTo(MachineEffect.Refresh)
            }
            2 -> {
                val s = target as NorbevexVideoFragment
                s.viewModel.handleVideoFinished(false)
                s.viewModel.finished = true
            }
            3 -> { val s = target as BillingHelper; s.retryConnection() }
            else -> {
                val s = target as TooltipViewV2
                s.visibility = View.GONE
                s.isTooltipVisible = false
                s.disposableBag.clear()
            }
        }
    }
}
