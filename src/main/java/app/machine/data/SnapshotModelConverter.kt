/*
 * Converts each child of a snapshot to a model in the snapshot's child order, sizing the list from
 * childrenCount, and returns a new copy; an empty node gives an empty list.
 */
package app.machine.data

import java.util.ArrayList

import com.google.firebase.database.DataSnapshot

class SnapshotModelConverter(
    private val repo: ConfigRepository<Any>
) : Function1<DataSnapshot, List<Any>> {

    override fun invoke(snapshot: DataSnapshot): List<Any> {
        val children = snapshot.children
        val list = ArrayList<Any>(snapshot.childrenCount.toInt())
        for (child in children) {
            list.add(repo.toModel(child))
        }
        return ArrayList(list)
    }
}
