package app.machine.data

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

import app.checkout.CheckoutController
import app.realtime.FirebaseRealtimeBase
import app.machine.stats.ClientStatisticReporter
import app.ui.machine.ResetToIdleAction

import io.reactivex.rxjava3.functions.Action

/** Runs the action selected by [kind] on [target]. */
class ActionRunnable(val target: Any, val kind: Int) : Action {
    /**
     * Any kind above 4 falls to the bounded-machine reset, so target must match the kind or the
     * cast throws.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val repo = target as ConfigRepository<*>
                val store = repo.snapshotStore()
                val listener = repo.snapshotListener
                // Takes the child listener off the store, so no child events follow the disposal.
                store.removeEventListener(listener)
            }
            1 -> {
                val base = target as FirebaseRealtimeBase
                // The node is no longer kept synced once its stream is let go.
                base.reference().keepSynced(false)
            }
            2 -> {
                val reporter = target as ClientStatisticReporter
                // Clears queued events, stored funnel events and the session id together so no
                // stale session data survives.
                reporter.pendingEvents.clear()
                reporter.funnelEventsPrefs.clear()
                reporter.sessionId = null
            }
            3 -> {
                val checkout = target as CheckoutController
                // Releases the purchase lock by publishing false.
                checkout.purchaseInProgress.c(false)
            }
            4 -> {
                val model = target as RegularMachineViewModel
                model.gameMode.postValue(GameMode.InitialMode)
            }
            else -> {
                val model = target as BoundedMachineViewModel
                ResetToIdleAction(model).invoke()
            }
        }
    }
}
