package app.machine.data

import app.rx.ConsumerAdapter
import app.injection.LambdaAdapter
import app.sources.FirebaseRefSource

import vs.a0_2

class ObservableFactory(
    private val repo: ConfigRepository<Any>
) : Function1<Boolean, Any> {

    /**
     * Disposing the returned stream runs ActionRunnable kind 0, which registers snapshotListener
     * with the store again.
     */
    override fun invoke(value: Boolean): Any {
        val store = repo.snapshotStore()
        val streamOp = com.appsflyer.internal.c_2(store, 3)
        val emitterSource = vs.c_2(streamOp)
        val refSource = FirebaseRefSource(emitterSource, 0)
        val subscribed = vs.e_2(refSource).q(ht.a_2.b)
        val converter = SnapshotModelConverter(repo)
        val adapter = LambdaAdapter(9, converter)
        val mapped = a0_2(subscribed, adapter)
        // The writer re-attaches the listener each time a mapped list is emitted.
        val writer = SnapshotWriter(repo)
        val writerConsumer = ConsumerAdapter(8, writer)
        val emptyConsumer = ps.a_2.d
        val emptyAction = ps.a_2.c
        val withWriter = vs.j_2(mapped, writerConsumer, emptyConsumer, emptyAction)
        val disposeAction = ActionRunnable(repo, 0)
        return vs.k_2(withWriter, emptyConsumer, disposeAction)
    }
}
