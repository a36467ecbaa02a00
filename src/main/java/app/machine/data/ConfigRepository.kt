package app.machine.data

import java.util.concurrent.TimeUnit

import app.network.observeNetworkAvailability
import app.prefs.PrefsProvider
import app.realtime.RealtimeSource

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The children of a realtime database node (snapshotStore) as models (toModel): the loaded list,
 * then each child added, changed or removed.
 */
@Suppress("UNCHECKED_CAST")
abstract class ConfigRepository<T>(
    private val networkPrefs: PrefsProvider
) : RealtimeSource<T> {

    /** The node whose children this repository reads. */
    abstract fun snapshotStore(): DatabaseReference

    /** One child of the node as a model. */
    abstract fun toModel(snapshot: DataSnapshot): T

    /**
     * One subject per event type, so initial, changed and removed snapshots stay on separate
     * streams.
     */
    private val initialSubject = PublishSubject.create<DataSnapshot>()
    private val updatedSubject = PublishSubject.create<DataSnapshot>()
    private val removedSubject = PublishSubject.create<DataSnapshot>()

    /**
     * Lazy so the chain is built only on first use; each chain does its work on one scheduler and
     * delivers on another.
     */
    val loadedObservable: Observable<Any> by lazy {
        initialSubject
            .observeOn(Schedulers.io())
            .concatMap { InitialSnapshotLoader(this as ConfigRepository<Any>)(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    val changedObservable: Observable<Any> by lazy {
        updatedSubject
            .observeOn(Schedulers.io())
            .concatMap { ChangedSnapshotLoader(this as ConfigRepository<Any>)(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    val removedObservable: Observable<Any> by lazy {
        removedSubject
            .observeOn(Schedulers.io())
            .concatMap { RemovedSnapshotLoader(this as ConfigRepository<Any>)(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Pushes added, removed and changed children into their subjects.
    val snapshotListener: ChildEventListener = object : ChildEventListener {
        // Errors and moves are ignored; only three callbacks feed the subjects.
        override fun onCancelled(error: DatabaseError) {}
        // Added children feed the initial stream, removed ones the removed stream and changed
        // ones the changed stream; swapping them misroutes events.
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) = initialSubject.onNext(snapshot)
        override fun onChildRemoved(snapshot: DataSnapshot) = removedSubject.onNext(snapshot)
        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) = updatedSubject.onNext(snapshot)
        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
    }

    /**
     * Waits for network availability, runs onLoaded, then switches to the snapshot stream built by
     * ObservableFactory.
     */
    override fun loadWithTimeout(onLoaded: () -> Unit): Observable<*> {
        val completion = CompletionAction(onLoaded)
        val source = observeNetworkAvailability(networkPrefs)
            .doOnNext { completion(it) }
            .switchMap { ObservableFactory(this as ConfigRepository<Any>)(it) }
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        // Only the load is timed: the first list must come within LOAD_TIMEOUT_MS, later ones may
        // take as long as they take. Errors, including the timeout, are turned into the error the
        // fallback maps them to.
        val loadTimeout = Observable.timer(LOAD_TIMEOUT_MS, unit, scheduler)
        return source.timeout(loadTimeout, Function<List<Any>, Observable<Long>> { Observable.never() })
            .onErrorResumeNext(Function<Throwable, Observable<List<Any>>> { ErrorFallback(it) as Observable<List<Any>> })
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** How long the load may wait for the network and the first list. */
        const val LOAD_TIMEOUT_MS = 10_000L
    }
}
