/*
 * Wraps one changed snapshot in a one-item Observable and maps it through ChangedModelMapper, so
 * an exception from toModel reaches subscribers as a stream error.
 */
package app.machine.data


import com.google.firebase.database.DataSnapshot
import io.reactivex.Observable


class ChangedSnapshotLoader(
    private val repo: ConfigRepository<Any>
) : Function1<DataSnapshot, Observable<Any>> {

    override fun invoke(snapshot: DataSnapshot): Observable<Any> {
        val source = Observable.just(snapshot)
        val mapper = ChangedModelMapper(repo)
        return source.map { mapper(it) }
    }
}
