package firebase.config

import un.c_2
import un.f

/**
 * Maps a snapshot read from [getQuery] to a [T].
 */
interface SnapshotMapper<T> {

    /**
     * Reference whose snapshots are mapped.
     */
    fun getQuery(): f
    /**
     * Converts one snapshot from getQuery into a T.
     */
    fun mapSnapshot(snapshot: c_2): T
}
