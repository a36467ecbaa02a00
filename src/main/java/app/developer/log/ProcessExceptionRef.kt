/*
 * Wraps the view model's exception handler as a plain function of a Throwable.
 */
package app.developer.log

import com.synorio.norbevex.ui.developer.loglist.LogListViewModel

class ProcessExceptionRef(private val viewModel: LogListViewModel): (Throwable) -> Unit {
    override fun invoke(e: Throwable) = viewModel.processException(e)
}
