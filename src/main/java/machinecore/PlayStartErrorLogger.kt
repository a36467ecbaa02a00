package machinecore

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs a failure of the delayed play start; nothing else is done.
 */
object PlayStartErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("RegularMachine", "delayed play start failed", error)
    }
}
