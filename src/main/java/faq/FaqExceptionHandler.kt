/*
 * Forwards every error it receives straight to the FAQ view model's exception processing.
 */
package faq

import com.synorio.norbevex.ui.faq.FaqViewModel

class FaqExceptionHandler(private val viewModel: FaqViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.processException(p1)
    }
}
