/*
 * For each network value, which it ignores, reads the repository's node once on the io scheduler,
 * turns its children into one model list and attaches the child listener after emitting it.
 */
package app.machine.data

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ObservableFactory(
    private val repo: ConfigRepository<Any>
) : Function1<Boolean, Observable<List<Any>>> {

    /**
     * Reads the store once and maps its children to models. Disposing the returned stream runs
     * ActionRunnable kind 0, which takes snapshotListener off the store again.
     */
    override fun invoke(value: Boolean): Observable<List<Any>> {
        val store = repo.snapshotStore()
        // onComplete right after onNext means each call yields exactly one list.
        val snapshots = Observable.create<DataSnapshot> { emitter ->
            store.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot)
                    emitter.onComplete()
                }

                override fun onCancelled(error: DatabaseError) {
                    // tryOnError drops the error if the subscriber has already gone, rather than
                    // sending it to the global error handler.
                    emitter.tryOnError(error.toException())
                }
            })
        }.subscribeOn(Schedulers.io())
        val converter = SnapshotModelConverter(repo)
        val mapped = snapshots.map { converter(it) }
        val writer = SnapshotWriter(repo)
        val withWriter = mapped.doOnNext { writer(it) }
        val disposeAction = ActionRunnable(repo, 0)
        // concatWith(never) keeps the stream open after the one list, so a completion never ends
        // the caller's stream and the listener stays attached until disposal.
        return withWriter.concatWith(Observable.never()).doOnDispose { disposeAction.run() }
    }
}
