package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/** The flow with a buffer of the capacity between its producer and collector (-1: the default). */
fun <T> Flow<T>.buffered(capacity: Int): Flow<T> = buffer(capacity)
