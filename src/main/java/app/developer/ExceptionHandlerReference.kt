/*
 * Forwards any throwable it receives to the given view model's processException method.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ExceptionHandlerReference(private val model:DeveloperMenuViewModel): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        model.processException(p1)
    }
}
