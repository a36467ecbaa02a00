package app.machine.data

import java.util.ArrayList

import zn.a_2

class SnapshotWriter(
    private val repo: ConfigRepository<Any>
) : Function1<ArrayList<Any?>, Unit> {

    /**
     * The list contents are not used; each call only re-attaches snapshotListener with a fresh
     * token.
     */
    override fun invoke(list: ArrayList<Any?>) = with(repo.snapshotStore()) {
        a(
            a_2(a, repo.snapshotListener, c())
        )
    }
}
