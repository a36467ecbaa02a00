/*
 * Wraps the view model's processException as a function value that takes a Throwable.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ProcessExceptionReference(private val model:DeveloperMenuViewModel): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        model.processException(p1)
    }
}
