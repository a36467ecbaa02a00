/*
 * Casts the received value to Throwable and hands it to the view model's processException.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ProcessExceptionFunction2 constructor(private val viewModel: DeveloperMenuViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        viewModel.processException(p1 as Throwable)
    }
}
