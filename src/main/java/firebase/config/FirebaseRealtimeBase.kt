package firebase.config

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Streams the snapshots of [getQuery], each mapped by [mapSnapshot].
 */
abstract class FirebaseRealtimeBase<T : Any> : SnapshotMapper<T> {

    /**
     * Forwards value events to [stream].
     */
    private val valueEventListener = object : ValueEventListener {
        // Snapshots are forwarded unmapped; mapSnapshot is applied downstream in results.
        override fun onDataChange(snapshot: DataSnapshot) {
            stream.onNext(snapshot)
        }

        override fun onCancelled(error: DatabaseError) {
            // Errors reach subscribers through stream's onError.
            stream.onError(error.toException())
        }
    }

    /**
     * Snapshots received by [valueEventListener].
     */
    private val stream = PublishSubject.create<DataSnapshot>()

    /**
     * Mapped snapshots; [valueEventListener] is added to the query on subscription and removed
     * when the subscription ends, so events flow only while subscribed.
     */
    val results: Observable<T> by lazy {
        stream
            .doOnSubscribe { getQuery().addValueEventListener(valueEventListener) }
            .doFinally { getQuery().removeEventListener(valueEventListener) }
            .share()
            .observeOn(Schedulers.computation())
            .map { snapshot -> mapSnapshot(snapshot) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The mapped snapshots, as [results]. */
    fun observe() = results
}
