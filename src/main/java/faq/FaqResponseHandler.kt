/*
 * Maps each item of a FAQ response to a question entry, sorts the entries by position and
 * publishes the list to the view model's faqItems.
 */
package faq

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.general.user.api.model.FaqResponse
import com.synorio.norbevex.ui.faq.FaqViewModel
import models.FaqListItem

class FaqResponseHandler(private val viewModel: FaqViewModel) : (FaqResponse) -> Unit {
    override fun invoke(p1: FaqResponse) {
        viewModel.faqItems.setLiveDataValue(
            p1.items.map {
                // Every entry gets false as its fourth argument; items with pos 3, 1, 2 are
                // published as 1, 2, 3.
                FaqListItem.FaqQuestion(
                    it.answer,
                    it.pos,
                    it.question,
                    false
                )
            }.sortedWith(FaqPositionComparator()).toMutableList().toList()
        )
    }
}
