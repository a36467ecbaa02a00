/*
 * Puts one added snapshot into a single-item Observable and maps it through InitialModelMapper, so
 * a throw from toModel ends that stream with onError.
 */
package app.machine.data


import com.google.firebase.database.DataSnapshot
import io.reactivex.Observable


class InitialSnapshotLoader(
    private val repo: ConfigRepository<Any>
) : Function1<DataSnapshot, Observable<Any>> {

    override fun invoke(snapshot: DataSnapshot): Observable<Any> {
        val source = Observable.just(snapshot)
        val mapper = InitialModelMapper(repo)
        return source.map { mapper(it) }
    }
}
