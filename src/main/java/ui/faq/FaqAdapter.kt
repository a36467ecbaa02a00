/*
 * Adapts a list of FaqListItem entries to RecyclerView rows that have a single FAQ question view
 * type. Each row is made by binding two child views of the holder_faq layout by hand into an
 * ExpandableTextBinding. Binding passes the one listener given at construction to every row, so
 * all FaqUiEvents from all rows reach the same callback.
 */
package ui.faq

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.ExpandableTextView
import app.ui.binding2.ExpandableTextBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import models.FaqListItem

class FaqAdapter(
    context: Context,
    private val listener: (FaqUiEvent) -> Unit,
) : ProgressAdapter<FaqListItem, FaqUiEvent>(context) {

    override fun onBindViewHolder(
        holder: BaseViewHolder<FaqListItem, FaqUiEvent>,
        position: Int,
    ) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<FaqListItem, FaqUiEvent> {
        // Any viewType other than FaqViewHolder.VIEW_TYPE_FAQ (0) throws, so a row of any other
        // type crashes when it is created.
        return if (viewType == FaqViewHolder.VIEW_TYPE_FAQ) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val view = inflater.inflate(R.layout.holder_faq, parent, false)
            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.textAnswer) as ExpandableTextView?
            val title = ViewBindings.findChildViewById<View>(view, R.id.textQuestion) as TextView?
            if (subtitle == null) {
                // The error gives the full resource name of the missing view, not its numeric id.
                val idName = view.resources.getResourceName(R.id.textAnswer)
                throw NullPointerException("Missing required view with ID: $idName")
            }
            if (title == null) {
                val idName = view.resources.getResourceName(R.id.textQuestion)
                throw NullPointerException("Missing required view with ID: $idName")
            }
            // The layout root must be a LinearLayout or this cast throws; the answer view is
            // passed second and the question view third.
            val binding = ExpandableTextBinding(view as LinearLayout, subtitle, title)
            FaqViewHolder(binding)
        } else {
            throw RuntimeException("Unknown viewType: $viewType")
        }
    }
}
