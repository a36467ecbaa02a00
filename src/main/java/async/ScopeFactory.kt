package async

import coroutines.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    /** A scope of its own on the context, for an interactor's work. */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = Scopes.create(context)
}
