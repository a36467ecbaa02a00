/*
 * Adapts StoreContainerViewModel.handleThrowable into a (Throwable) -> Unit callback, passing each
 * error straight on.
 */
package app.store.observers

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.ui.store.StoreContainerViewModel

class ViewModelExceptionHandler(private val model: StoreContainerViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.handleThrowable(exception = e)
    }
}
