/*
 * Feeds the onboarding pages to a RecyclerView. getItemViewType turns each model's page kind into
 * an int. onCreateViewHolder turns that int back into the page kind and picks the binding and
 * holder to inflate. onBindViewHolder then passes the model at that position to the holder's bind.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearIconTextBinding
import app.ui.binding2.TwoTextRowBinding2
import com.synorio.norbevex.util.dialogs.onboarding.model.OnBoardingModel
import onboarding2.RestPageHolder
import onboarding2.TitleDescriptionHolder

/** The onboarding pages, each shown by the holder of its view type. */
class OnBoardingAdapter(private val items: List<OnBoardingModel>) : RecyclerView.Adapter<OnBoardingAdapter.BaseViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder reads it back through entries. The
     * two stay in step only while both sides use OnBoardingViewType.
     */
    override fun getItemViewType(position: Int) = items[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every enum value, so it needs no else branch. A new page kind does not
        // compile until it gets its holder here.
        return when (OnBoardingViewType.entries[viewType]) {
            // The layout is inflated unattached because the RecyclerView adds holder views to
            // itself.
            OnBoardingViewType.FIRST_PAGE -> TitleDescriptionHolder(TwoTextRowBinding2.inflate(inflater, parent, false))
            OnBoardingViewType.REST_PAGE -> RestPageHolder(LinearIconTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: OnBoardingModel)
    }
}
