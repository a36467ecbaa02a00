package coroutines

/** A running animation or collection: the coroutine job that drives it. */
typealias AnimationJob = kotlinx.coroutines.Job
