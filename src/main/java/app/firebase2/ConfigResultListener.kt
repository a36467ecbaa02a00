/*
 * Bridges Firebase task and database callbacks to a suspended coroutine by resuming its
 * continuation: a completed task gives true whatever its outcome, a cancelled read gives null, and
 * a data change gives the list of child models, or null if mapping throws.
 */
package app.firebase2

import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ConfigResultListener(private val resultCallback: CancellableContinuation<Any?>) : OnCompleteListener<Boolean>, ValueEventListener {

    override fun onComplete(task: Task<Boolean>) {
        resultCallback.resume(true)
    }

    override fun onCancelled(error: DatabaseError) {
        resultCallback.resume(null)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            // Each model takes its child key as id; children that map to null stay as null
            // entries.
            snapshot.children
                .map { child ->
                    child.getValue(EmojiFirebaseApiModel::class.java)
                        .also { model ->
                            model?.id = child.key
                        }
                }
        } catch (e: Exception) {
            null
        }
            .let { resultCallback.resume(it) }
    }
}
