package firebase.config

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

/**
 * Maps a snapshot read from [getQuery] to a [T].
 */
interface SnapshotMapper<T> {
    /**
     * Reference whose snapshots are mapped.
     */
    fun getQuery(): DatabaseReference

    /**
     * Converts one snapshot from getQuery into a T.
     */
    fun mapSnapshot(snapshot: DataSnapshot): T
}
