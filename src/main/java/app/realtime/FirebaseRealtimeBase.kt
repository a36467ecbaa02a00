package app.realtime

import app.database.DatabaseQuery
import app.database.Snapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable

/**
 * A realtime database node as a stream of models: while subscribed, each value of the node (the
 * current one first) is parsed into a model and emitted; a node parsed to null emits nothing. A
 * subclass names its node (createQuery, or reference) and its parser (parseSnapshot, or parse).
 */
abstract class FirebaseRealtimeBase {

    open fun createQuery(): DatabaseQuery = reference()

    open fun reference(): DatabaseQuery = throw IllegalStateException("${javaClass.name} names no database node")

    open fun parseSnapshot(snapshot: Snapshot): Any? = parse(snapshot)

    open fun parse(snapshot: Snapshot): Any? = throw IllegalStateException("${javaClass.name} has no snapshot parser")

    val observable: Observable<Any> by lazy {
        Observable.create<Any> { emitter ->
            val query = createQuery()
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: Snapshot) {
                    try {
                        parseSnapshot(snapshot)?.let { emitter.onNext(it) }
                    } catch (error: Exception) {
                        emitter.tryOnError(error)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    emitter.tryOnError(error.toException())
                }
            }
            query.addValueEventListener(listener)
            emitter.setCancellable { query.removeEventListener(listener) }
        }.share()
    }

    val stream: Observable<Any>
        get() = observable
}
