package app.tasks

import java.util.concurrent.Executor

/** A completion listener with the executor it runs on. */
class CompletionListenerEntry<T>(
    private val executor: Executor,
    private val listener: TaskCompleteListener<T>,
) {
    fun onComplete(task: PlayTask<T>) {
        executor.execute { listener.onComplete(task) }
    }
}
