package app.tasks

/** Called once the task has completed, with or without a result. */
fun interface TaskCompleteListener<T> {
    fun onComplete(task: PlayTask<T>)
}
