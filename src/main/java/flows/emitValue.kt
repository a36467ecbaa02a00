package flows

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands the value to the flow's collectors without suspending; dropped when none can take it. */
fun <T> MutableSharedFlow<T>.emitValue(value: T): Boolean = tryEmit(value)
