package app.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable

/**
 * A realtime database node as a stream of models: while subscribed, each value of the node named
 * by [getReference] (the current one first) is parsed by [parseSnapshot] and emitted; a node
 * parsed to null emits nothing.
 */
abstract class FirebaseRealtimeBase<T : Any> {

    abstract fun getReference(): DatabaseReference

    abstract fun parseSnapshot(snapshot: DataSnapshot): T?

    val observable: Observable<T> by lazy {
        Observable.create<T> { emitter ->
            val reference = getReference()
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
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
            reference.addValueEventListener(listener)
            emitter.setCancellable { reference.removeEventListener(listener) }
        }.share()
    }
}
