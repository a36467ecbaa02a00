package flows

import io.reactivex.ObservableSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The values of the Rx stream as a flow, collected while the flow is. */
fun <T : Any> ObservableSource<T>.toFlow(): Flow<T> = asFlow()
