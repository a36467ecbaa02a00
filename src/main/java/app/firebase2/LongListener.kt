/*
 * Reads a single Long from a database snapshot and resumes the waiting coroutine with it. It
 * passes null when the read is cancelled or the value cannot be converted.
 */
package app.firebase2

import com.google.android.play.core.assetpacks.resumeSafely
import kotlinx.coroutines.CancellableContinuation
import logging.logException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError as SnapshotError
import com.google.firebase.database.ValueEventListener

class LongListener(private val listenerContinuation: CancellableContinuation<Long?>) : ValueEventListener {
    override fun onCancelled(error: SnapshotError) {
        resumeSafely(null, listenerContinuation)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        resumeSafely(
            try {
                // javaObjectType requests a boxed java.lang.Long, so an empty node can come back
                // as null.
                snapshot.getValue(Long::class.javaObjectType)
            } catch (ex: Exception) {
                logException(ex)
                null
            },
            listenerContinuation,
        )
    }
}
