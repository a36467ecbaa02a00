/*
 * A RecyclerView adapter that shows a fixed list of subscription info items, one outline-text row
 * per item. Rows are inflated from holder_subscription_info_item and bound on demand. Every
 * optional text field hides its view when null.
 */
package subscription.info.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.norbevex.StringResources
import app.ui.binding2.OutlineTextBinding
import com.synorio.norbevex.R

internal class SubscriptionInfoAdapter(
    context: Context,
    private val items: List<SubscriptionInfoItem>,
) : RecyclerView.Adapter<SubscriptionInfoAdapter.SubscriptionInfoViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubscriptionInfoViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            iconImage.setImageResource(item.imageRes)
            // The title is shown as given, while notes, secondLine and description are treated as
            // string keys and localized.
            valueText.isVisible = item.title != null
            valueText.text = item.title

            titleText.isVisible = item.notes != null
            // A null field gets empty text as well as being hidden, so a recycled row never keeps
            // the previous item's text.
            titleText.text = item.notes?.let { StringResources.localize(it) } ?: ""
            // The colour is reapplied on every bind, even when the view is hidden, because rows
            // are reused across items.
            titleText.setTextColor(StringResources.color(item.notesColor))

            captionText.isVisible = item.secondLine != null
            captionText.text = item.secondLine?.let { StringResources.localize(it) } ?: ""
            captionText.setTextColor(StringResources.color(item.secondLineColor))

            subtitleText.isVisible = item.description != null
            subtitleText.text = item.description?.let { StringResources.localize(it) } ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.holder_subscription_info_item, parent, false)
        return SubscriptionInfoViewHolder(
            binding = OutlineTextBinding.bind(view)
        )
    }

    class SubscriptionInfoViewHolder(
        val binding: OutlineTextBinding
    ) : RecyclerView.ViewHolder(binding.rootView)
}
