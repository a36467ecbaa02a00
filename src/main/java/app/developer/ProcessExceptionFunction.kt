/*
 * Adapts the menu model's processException into a (Throwable) -> Unit callback, passing each
 * throwable on unchanged.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Processes developer menu exceptions. */
class ProcessExceptionFunction(private val model: DeveloperMenuViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        model.processException(p1)
    }
}
