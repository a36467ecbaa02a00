package app.machine.data

import app.mappers.MapperFunction

import un.c_2

import vs.a0_2

class RemovedSnapshotLoader(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, Any> {

    /**
     * Same single-source mapping as for initial snapshots, using its own mapper function.
     */
    override fun invoke(snapshot: c_2): Any {
        val source = js.h_2.p(snapshot)
        val mapper = RemovedModelMapper(repo)
        val mapperFunction = MapperFunction(14, mapper)
        return a0_2(source, mapperFunction).r(vs.n_2.c)
    }
}
