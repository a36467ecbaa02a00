package app.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Executors for task listeners. */
object PlayTaskExecutors {
    /** Runs on the main thread (posted, so a listener never runs inside the caller's frame). */
    @JvmField
    val mainThread: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
}
