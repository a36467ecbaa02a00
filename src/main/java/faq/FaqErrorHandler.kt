/*
 * Ignores both the optional FAQ response and the error, and only tells the view model to hide the
 * no-connection state.
 */
package faq

import com.synorio.norbevex.general.user.api.model.FaqResponse
import com.synorio.norbevex.ui.faq.FaqViewModel

class FaqErrorHandler(private val viewModel: FaqViewModel) : (FaqResponse?, Throwable?) -> Unit {
    override fun invoke(p1: FaqResponse?, p2: Throwable?) {
        viewModel.hideNoConnection()
    }
}
