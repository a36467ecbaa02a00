package coroutines

/** The scope a coroutine body runs in (the receiver of a launch or async block). */
typealias JobScope = kotlinx.coroutines.CoroutineScope
