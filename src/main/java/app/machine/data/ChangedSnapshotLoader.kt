package app.machine.data

import app.injection.LambdaAdapter

import un.c_2

import vs.a0_2

class ChangedSnapshotLoader(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, Any> {

    /**
     * Same single-source mapping as for initial snapshots, using its own adapter.
     */
    override fun invoke(snapshot: c_2): Any {
        val source = js.h_2.p(snapshot)
        val mapper = ChangedModelMapper(repo)
        val adapter = LambdaAdapter(11, mapper)
        return a0_2(source, adapter).r(vs.n_2.c)
    }
}
