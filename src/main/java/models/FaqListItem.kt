package models

/** The entries of the FAQ list. */
sealed class FaqListItem {

    /** One question with its answer; [pos] is its place in the list the backend gives. */
    data class FaqQuestion(
        val answer: String,
        val pos: Int,
        val questionText: String,
        val isExpanded: Boolean
    ) : FaqListItem()
}
