package app.machine.data

import app.user.session.FunctionDispatcher

import un.c_2

import vs.a0_2

class InitialSnapshotLoader(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, Any> {

    /**
     * Wraps the snapshot as a single source and maps it to a model via the repository.
     */
    override fun invoke(snapshot: c_2): Any {
        val source = js.h_2.p(snapshot)
        val mapper = InitialModelMapper(repo)
        val dispatcher = FunctionDispatcher(8, mapper)
        return a0_2(source, dispatcher).r(vs.n_2.c)
    }
}
