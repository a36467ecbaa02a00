package app.machine.data

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

import app.checkout.CheckoutController
import app.realtime.FirebaseRealtimeBase
import app.machine.stats.ClientStatisticReporter
import app.ui.machine.ResetToIdleAction

import ns.a_2

/** Runs the action selected by [kind] on [target]. */
class ActionRunnable(val target: Any, val kind: Int) : a_2 {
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
                // Fails fast rather than registering a null listener with the store.
                if (listener == null) {
                    throw NullPointerException("listener must not be null")
                }
                val token = store.c()
                val key = store.a
                store.e(zn.a_2(key, listener, token))
            }
            1 -> {
                val base = target as FirebaseRealtimeBase<*>
                base.snapshotStore().d(base.key)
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
                model.modeRelay.i(GameMode.InitialMode)
            }
            else -> {
                val model = target as BoundedMachineViewModel
                model.dispatchAction(ResetToIdleAction(model))
            }
        }
    }
}
