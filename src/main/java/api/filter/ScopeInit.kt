/*
 * Lazy initializer that creates a new IO-dispatcher scope with its own Job.
 */
package api.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object ScopeInit : () -> CoroutineScope{
    override fun invoke() : CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
