package app.machine.data

import java.util.concurrent.TimeUnit

import androidx.datastore.preferences.protobuf.g_2

import app.consumers.ActionConsumer
import app.user.session.FunctionDispatcher
import app.injection.LambdaAdapter
import app.mappers.MapperFunction
import app.network.observeNetworkAvailability
import app.prefs.PrefsProvider
import app.realtime.RealtimeSource

import un.a_2
import un.c_2
import un.d_2

import vs.b0

@Suppress("UNCHECKED_CAST")
abstract class ConfigRepository<T>(
    private val networkPrefs: PrefsProvider
) : g_2(), RealtimeSource<T> {

    /**
     * One subject per event type, so initial, changed and removed snapshots stay on separate
     * streams.
     */
    private val initialSubject = jt.b_2<c_2>()
    private val updatedSubject = jt.b_2<c_2>()
    private val removedSubject = jt.b_2<c_2>()

    /**
     * Lazy so the chain is built only on first use; each chain does its work on one scheduler and
     * delivers on another.
     */
    val loadedObservable = lazy {
        initialSubject
            .q(ht.a_2.b)
            .t()
            .i(LambdaAdapter(10, InitialSnapshotLoader(this as ConfigRepository<Any>)))
            .q(ls.a_2.a())
    }

    private val changedObservable = lazy {
        updatedSubject
            .q(ht.a_2.b)
            .t()
            .i(MapperFunction(13, ChangedSnapshotLoader(this as ConfigRepository<Any>)))
            .q(ls.a_2.a())
    }

    val removedObservable = lazy {
        removedSubject
            .q(ht.a_2.b)
            .t()
            .i(FunctionDispatcher(9, RemovedSnapshotLoader(this as ConfigRepository<Any>)))
            .q(ls.a_2.a())
    }

    // Pushes added, removed and changed children into their subjects.
    val snapshotListener: a_2 = object : a_2 {
        // Errors and the remaining event are ignored; only three callbacks feed the subjects.
        override fun a(error: d_2) {}
        // Callback b feeds the initial stream, c the removed stream and d the changed stream;
        // swapping them misroutes events.
        override fun b(snapshot: c_2) = initialSubject.c(snapshot)
        override fun c(snapshot: c_2) = removedSubject.c(snapshot)
        override fun d(snapshot: c_2) = updatedSubject.c(snapshot)
        override fun e(snapshot: c_2) {}
    }

    /**
     * Waits for network availability, runs onLoaded, then switches to the snapshot stream built by
     * ObservableFactory.
     */
    override fun loadWithTimeout(onLoaded: () -> Unit): b0<*> {
        val source = vs.j_2(
            observeNetworkAvailability(networkPrefs),
            ActionConsumer(8, CompletionAction(onLoaded)),
            ps.a_2.d,
            ps.a_2.c
        ).i(FunctionDispatcher(7, ObservableFactory(this as ConfigRepository<Any>)))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = ht.a_2.a
        // Null guards kept before the timeout operator is built, matching its null-check contract.
        if (unit == null) {
            throw NullPointerException("timeUnit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Errors, including a timeout, are turned into an error value instead of terminating the
        // stream.
        return vs.c0_2(vs.s0_2(source, unit, scheduler), MapperFunction(12, ErrorFallback))
            .q(ls.a_2.a())
    }
}
