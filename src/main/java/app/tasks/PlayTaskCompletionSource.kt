package app.tasks

/** Completes its task: the producer of an asynchronous result calls setResult or setException once. */
class PlayTaskCompletionSource<T> {
    val task: PlayTask<T> = PlayTask()

    fun setResult(result: T) {
        task.complete(result, null)
    }

    fun trySetResult(result: T): Boolean = task.complete(result, null)

    fun setException(exception: Exception) {
        task.complete(null, exception)
    }

    fun trySetException(exception: Exception): Boolean = task.complete(null, exception)
}
