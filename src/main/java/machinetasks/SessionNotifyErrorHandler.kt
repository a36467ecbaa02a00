package machinetasks

import android.util.Log
import com.synorio.norbevex.saga.common.Repository

/**
 * A failed notification of the session result is only logged.
 */
object SessionNotifyErrorHandler : (Repository.Resource<*>) -> Unit {
    override fun invoke(error: Repository.Resource<*>) {
        Log.w("SagaMachine", "session result notification failed: $error")
    }
}
