/*
 * Shows one FAQ question with its answer and reports taps on the question. The click listener is
 * set once at construction but reads the item and onToggle fields, which bind replaces on every
 * reuse, so a tap always refers to the question bound last. The row never toggles itself: it only
 * sends Expand, and its look changes only when it is bound again with a different isExpanded.
 */
package ui.faq

import android.view.ViewGroup
import com.synorio.norbevex.R
import app.ui.binding2.ExpandableTextBinding
import app.ui.list.BaseViewHolder
import models.FaqListItem

class FaqViewHolder(private val binding: ExpandableTextBinding) :
    BaseViewHolder<FaqListItem, FaqUiEvent>(binding.root) {

    companion object {
        const val VIEW_TYPE_FAQ = 0
    }

    var item: FaqListItem.FaqQuestion? = null
    var onToggle: (FaqUiEvent) -> Unit = {}

    init {
        binding.label.setOnClickListener {
            // Taps that come before the first bind are ignored, since item is still null.
            val entry = item ?: return@setOnClickListener
            onToggle.invoke(FaqUiEvent.Expand(entry))
        }
    }

    override fun bind(
        itemRaw: FaqListItem,
        action: (FaqUiEvent) -> Unit,
    ) {
        // Any FaqListItem other than FaqQuestion makes this cast throw.
        val faqQuestion = itemRaw as FaqListItem.FaqQuestion
        item = faqQuestion
        onToggle = action
        binding.label.text = faqQuestion.questionText
        val answerText = faqQuestion.answer
        binding.expandableText.text = answerText
        if (faqQuestion.isExpanded) {
            // The icon goes on the left side; the zeros leave the other sides without a drawable.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.faq_collapse, 0, 0, 0)
            binding.expandableText.apply {
                // Expanded means up to 100 lines, no height cap and a height that wraps the
                // content.
                maxLines = 100
                maxHeight = Integer.MAX_VALUE
                minHeight = 0
                val expandParams = layoutParams
                expandParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = expandParams
                isExpanded = true
            }
        } else {
            binding.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.faq_expand, 0, 0, 0)
            binding.expandableText.apply {
                // When collapsed, the line count comes from the view's own collapsedMaxLines, set
                // after isExpanded is cleared.
                maxLines = 0
                isExpanded = false
                maxLines = collapsedMaxLines
                val collapseParams = layoutParams
                collapseParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = collapseParams
            }
        }
    }
}
