package app.flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's elements as a flow; each element goes to one collector. */
fun <T> toFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

/** A flow (a shared event stream) as it is. */
fun <T> toFlow(flow: Flow<T>): Flow<T> = flow
