package app.tasks

/**
 * The result of an asynchronous operation (a Play review request or flow). Listeners added to
 * `listeners` are called by notifyListeners once the task is complete, each exactly once.
 */
class PlayTask<T> internal constructor() {

    private val lock = Any()
    private var complete = false
    private var value: T? = null
    private var error: Exception? = null

    /** Listeners waiting for completion; notifyListeners hands each one the task once. */
    val listeners: ListenerQueue<T> = ListenerQueue()

    val isComplete: Boolean
        get() = synchronized(lock) { complete }

    val isSuccessful: Boolean
        get() = synchronized(lock) { complete && error == null }

    /** The result; throws when the task is not complete or failed. */
    val result: T
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            error?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            value as T
        }

    val exception: Exception?
        get() = synchronized(lock) { error }

    internal fun complete(result: T?, exception: Exception?): Boolean {
        synchronized(lock) {
            if (complete) return false
            complete = true
            value = result
            error = exception
        }
        notifyListeners()
        return true
    }

    /** Calls the waiting listeners when the task is complete (nothing happens before that). */
    fun notifyListeners() {
        if (!isComplete) return
        while (true) {
            val entry = listeners.poll() ?: return
            entry.onComplete(this)
        }
    }

    class ListenerQueue<T> {
        private val entries = ArrayDeque<CompletionListenerEntry<T>>()

        fun add(entry: CompletionListenerEntry<T>) = synchronized(entries) { entries.addLast(entry) }

        internal fun poll(): CompletionListenerEntry<T>? = synchronized(entries) { entries.removeFirstOrNull() }
    }
}
