package app.machine.data

import java.util.ArrayList

import un.c_2

import nt.r_2

class SnapshotModelConverter(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, List<Any>> {

    /**
     * Converts every child of the snapshot into a model, preserving child order.
     */
    override fun invoke(snapshot: c_2): List<Any> {
        val iterator: Iterator<ho.m_2> = snapshot.a.iterator()
        val children = un.b_2(snapshot, iterator)
        // Pre-sized to the child count; an empty snapshot yields an empty list.
        val list = ArrayList<Any>(r_2.l(children))
        while (true) {
            val childIterator = children.c
            if (!childIterator.hasNext()) {
                return ArrayList(list)
            }
            val node = childIterator.next() as ho.m_2
            val child = c_2(children.d.b.f(node.a.c), ho.i_2.d(node.b))
            list.add(repo.toModel(child))
        }
    }
}
