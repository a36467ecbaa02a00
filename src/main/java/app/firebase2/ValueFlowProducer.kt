/*
 * Turns a database node into a stream of pairs, each holding a Boolean value or an error, for a
 * channel-based flow. valueFlowProducer attaches a persistent listener, which sends a pair on each
 * data change or cancellation. It then suspends in awaitClose until the producer scope closes, at
 * which point the listener is removed. ValueFlowProducer wraps that call as a producer block with
 * a fixed path, child and sync setting.
 */
package app.firebase2

import com.synorio.norbevex.firebasesettings_api.FirebaseInteractorError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.logException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.DatabaseReference as FirebaseRef
import com.google.firebase.database.DatabaseError as SnapshotError
import com.google.firebase.database.ValueEventListener

internal suspend fun ProducerScope<Pair<Boolean?, FirebaseInteractorError?>>.valueFlowProducer(
    path: String,
    keepSynced: Boolean,
    childPath: String?,
) {
    var ref = FirebaseDatabase.obtain().getReference(path)

    // keepSynced is applied to the node at path before descending, so the whole parent node is
    // kept in sync, not only the child.
    if (keepSynced) {
        ref.keepSynced(true)
    }

    if (childPath != null) {
        ref = ref.child(childPath)
    }

    val listener = ValueListener(this)

    // Unlike a single-value listener, this one stays attached and fires again on every change to
    // the node.
    ref.addValueEventListener(listener)

    // Suspends until the collector cancels or the channel closes, then runs ListenerRemover so
    // Firebase stops calling the listener.
    awaitClose(ListenerRemover(ref, listener))
}

private class ValueListener(
    private val producer: ProducerScope<Pair<Boolean?, FirebaseInteractorError?>>,
) : ValueEventListener {

    override fun onCancelled(databaseError: SnapshotError) {
        val error = FirebaseInteractorError(
            databaseError.code,
            "${databaseError.message}\n#${databaseError.details}",
        )
        // trySend does not suspend; if the channel is closed or cannot take the pair, the pair is
        // dropped.
        producer.trySend(null to error)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val value =
                try {
                    snapshot.getValue(Boolean::class.javaObjectType)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }
        // A pair with a null value and a null error means the node was empty or its value could
        // not be read as a Boolean.
        producer.trySend(value to null)
    }
}

private class ListenerRemover(
    private val ref: FirebaseRef,
    private val listener: ValueListener,
) : () -> Unit {
    /**
     * Detaches exactly the listener that valueFlowProducer added, on the same reference, including
     * the child when one was used.
     */
    override fun invoke() {
        ref.removeEventListener(listener)
    }
}

/**
 * [valueFlowProducer] as a flow producer block for the node at [path] (or its [childPath]). The
 * continuation argument is unused (always null from the callers).
 */
class ValueFlowProducer<T>(
    private val path: String,
    private val childPath: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val keepSynced: Boolean,
) : suspend (ProducerScope<Pair<Boolean?, FirebaseInteractorError?>>) -> Unit {
    /**
     * Each invocation attaches a new listener for the scope it is given.
     */
    override suspend fun invoke(scope: ProducerScope<Pair<Boolean?, FirebaseInteractorError?>>) {
        scope.valueFlowProducer(path, keepSynced, childPath)
    }
}
