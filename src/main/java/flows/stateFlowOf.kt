package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** A state holder that starts with the value. */
fun <T> stateFlowOf(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
