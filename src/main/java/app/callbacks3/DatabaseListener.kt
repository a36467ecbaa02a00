/*
 * Feeds one Firebase Realtime Database value read into an RxJava emitter. A data change is emitted
 * and the stream then completes. A cancel becomes an error, with the permission-denied case mapped
 * to an unauthorized ApiError.
 */
package app.callbacks3

import app.errors.ApiError
import app.errors.ApiErrorCode
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class DatabaseListener(val callback: ObservableEmitter<DataSnapshot>) : ValueEventListener {

    override fun onDataChange(snackbar: DataSnapshot) {
        // Nothing is sent once the subscriber has disposed.
        if (!callback.isDisposed) {
            try {
                callback.onNext(snackbar)
                callback.onComplete()
            } catch (e: Throwable) {
                // tryOnError returns false when the emitter can no longer accept an error, so the
                // throwable goes to the global RxJava handler instead of being dropped.
                if (!callback.tryOnError(e)) {
                    RxJavaPlugins.onError(e)
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        if (!callback.isDisposed) {
            var t: Throwable = error.toException()
            // Only this exact message is mapped. Any other database error passes on as the
            // exception from toException().
            if (t.message == "Firebase Database error: Permission denied") {
                t = ApiError(ApiErrorCode.ERROR_UNAUTHORIZED, errorMessage = "Firebase Database error: Permission denied")
            }
            if (!callback.tryOnError(t)) {
                RxJavaPlugins.onError(t)
            }
        }
    }
}
