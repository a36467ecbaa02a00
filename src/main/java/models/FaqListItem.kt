package models

import app.ui.list.ProgressAdapter

/** The entries of the FAQ list. */
sealed class FaqListItem : ProgressAdapter.ProgressItem {

    /** One question with its answer; [pos] is its place in the list the backend gives. */
    data class FaqQuestion(
        val answer: String,
        val pos: Int,
        val questionText: String,
        val isExpanded: Boolean
    ) : FaqListItem() {
        /** The FAQ holder's view type (ui.faq.FaqViewHolder.VIEW_TYPE_FAQ). */
        override val itemType: Int get() = 0

        /** The same question: the same place in the backend's list. */
        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem) =
            other is FaqQuestion && other.pos == pos

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem) = this == other
    }
}
