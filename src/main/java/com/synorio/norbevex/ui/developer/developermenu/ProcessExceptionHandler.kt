/*
 * Lets a throwable callback hand each error to the view model's processException.
 */
package com.synorio.norbevex.ui.developer.developermenu


class ProcessExceptionHandler(private val viewModel: DeveloperMenuViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.processException(throwable)
    }

}
