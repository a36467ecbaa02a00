package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The coroutine contexts the app's background work runs in. */
object CoroutineContexts {
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.Default

    @JvmField
    val IO: CoroutineContext = Dispatchers.IO
}
