package faq.items

/** A row of the FAQ list. */
sealed class FaqListItem {
    /** A question with its answer; the list shows the answer only while [isExpanded]. */
    data class FaqQuestion(
        val answer: String,
        val pos: Int,
        val questionText: String,
        val isExpanded: Boolean,
    ) : FaqListItem()
}
