package firebase.config

import un.c_2
import un.d_2
import un.l_2
import un.o_2
import vs.a0_2
import vs.j_2
import vs.k_2
import zn.s0_2

/**
 * Streams the snapshots of [getQuery], each mapped by [mapSnapshot].
 */
abstract class FirebaseRealtimeBase<T> : SnapshotMapper<T> {

    /**
     * Forwards value events to [stream].
     */
    private val valueEventListener = object : o_2 {
        // Snapshots are forwarded unmapped; mapSnapshot is applied downstream in results.
        override fun d(snapshot: c_2) {
            stream.c(snapshot)
        }

        override fun a(error: d_2) {
            // Errors reach subscribers through stream's onError.
            stream.onError(error.b())
        }
    }

    /**
     * Snapshots received by [valueEventListener].
     */
    private val stream = jt.b_2<c_2>()

    /**
     * Mapped snapshots; [valueEventListener] is added to the query on subscription.
     */
    val results = j_2(
        a0_2(
            k_2(
                k_2(stream, { _: ms.b_2 ->
                    val query: l_2 = getQuery()
                    // Runs on subscription, attaching valueEventListener with the query's own
                    // spec, so events flow only while subscribed.
                    val spec = query.c()
                    query.a(s0_2(query.a, valueEventListener, spec))
                }, ps.a_2.c),
                ps.a_2.d,
                m9.a_2(this, 1)
            ).t().q(ht.a_2.b),
            { snapshot: c_2 -> mapSnapshot(snapshot) }
        ),
        { },
        ps.a_2.d,
        ps.a_2.c
    ).q(ls.a_2.a())

    /** The mapped snapshots, as [results]. */
    fun observe() = results
}
