package base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state with the one made from it, atomically. */
fun <T> MutableStateFlow<T>.reduceState(reducer: (T) -> T) = update(reducer)
