/*
 * Casts the stored object and the argument to DeveloperMenuViewModel and Throwable, then calls
 * processException.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ProcessExceptionHandler constructor(private val viewModel: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (viewModel as DeveloperMenuViewModel).processException(p1 as Throwable)
    }
}
