/*
 * Ignores the optional animation event and tells the FAQ view model to show the no-connection
 * state.
 */
package faq

import com.synorio.norbevex.ui.faq.FaqViewModel
import events.AnimationEvent

class FaqRetryAction(private val viewModel: FaqViewModel) : (AnimationEvent?) -> Unit {
    override fun invoke(p1: AnimationEvent?) {
        viewModel.showNoConnection()
    }
}
