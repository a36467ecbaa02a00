/*
 * Creates and binds the rows of a list of shipping prize items, picking the holder class from the
 * integer view type. Key, freebie and regular prize rows and the total row are inflated from
 * layouts and wrapped in bindings built by looking up each child view by ID. The two section
 * subtitle rows use ShippingItemsSectionTitleBinding.inflate with a fixed string key. Binding
 * hands each item from the ProgressAdapter base, together with the single click handler, to its
 * holder, whose action type is ShippingAction2.
 */
package shipping

import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameTextBinding
import app.ui.binding2.GradientCardBinding
import app.ui.binding2.GradientPanelBinding
import app.ui.binding2.LinearItemDetailBinding
import app.ui.binding2.ShippingItemsSectionTitleBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import com.synorio.norbevex.util.view.RadialGradientBackground
import app.shipping.prize.FreebiePrizeHolder
import app.shipping.prize.KeyPrizeHolder
import app.shipping.prize.RegularPrizeHolder
import shippingitems.ShippingItemBinder
import shippingitems.ShippingSubtitleHolder
import shippingitems.ShippingTotalHolder
import app.shipping.callbacks.ShippingEventHandler

class ShippingListAdapter(
    context: Context,
    val onItemClick: ShippingEventHandler
) : ProgressAdapter<ShippingPrizeItem, ShippingAction2>(context) {
    /**
     * Built once from the base adapter's inflater; onCreateViewHolder reads that inflater back
     * through this binder.
     */
    val itemBinder: ShippingItemBinder = ShippingItemBinder(inflater)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShippingPrizeItem, ShippingAction2> {
        val layoutInflater = itemBinder.inflater
        // View types map as follows: 0 and 4 give subtitle rows, 2 a freebie prize, 3 the total
        // and 5 a key prize; any other value falls through to a regular prize row.
        return when (viewType) {
            5 -> {
                // attachToRoot is false, so the RecyclerView attaches the row itself; the later
                // cast requires the layout's root to be a LinearLayout, or a ClassCastException is
                // thrown.
                val view = layoutInflater.inflate(R.layout.holder_shipping_key_prize, parent, false)
                // This lookup only checks that the background image exists, throwing if the layout
                // lacks it.
                view.requireChildView<ImageView>(R.id.holder_shipping_key_prize_background)
                // Arguments follow the binding constructor's order; each lookup throws
                // NullPointerException naming the missing resource, so a layout that loses a view
                // fails when the row is created, not later when it is bound.
                KeyPrizeHolder(
                    GradientPanelBinding(
                        view as LinearLayout,
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_date),
                        view.requireChildView<View>(R.id.holder_shipping_key_prize_divider),
                        view.requireChildView<FrameLayout>(R.id.holder_shipping_key_prize_exchange_button),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_expiration_timer),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_expiration_timer_title),
                        view.requireChildView<ImageView>(R.id.holder_shipping_key_prize_image),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_name),
                        view.requireChildView<ImageView>(R.id.holder_shipping_key_prize_remove_button),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_shipping_cost),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_key_prize_shipping_cost_original),
                        view.requireChildView<FrameLayout>(R.id.holder_shipping_key_prize_shipping_cost_original_root),
                        view.requireChildView<RadialGradientBackground>(R.id.holder_shipping_key_prize_tier_background)
                    )
                )
            }

            3 -> {
                // The total row's root must be a FrameLayout holding the title TextView.
                val view = layoutInflater.inflate(R.layout.holder_shipping_items_section_total, parent, false)
                ShippingTotalHolder(
                    FrameTextBinding(
                        view as FrameLayout,
                        view.requireChildView<TextView>(R.id.holder_shipping_items_section_total_title)
                    )
                )
            }

            4 -> {
                val binding = ShippingItemsSectionTitleBinding.inflate(layoutInflater, parent)
                // Types 4 and 0 build the same holder class and differ only in the subtitle string
                // key, keys here and coins below.
                ShippingSubtitleHolder("shipping_won_with_keys_subtitle", binding)
            }

            2 -> {
                // Freebie rows have no tier background and no shipping cost or expiration timer
                // views, unlike key prize rows.
                val view = layoutInflater.inflate(R.layout.holder_shipping_freebie_prize, parent, false)
                view.requireChildView<ImageView>(R.id.holder_shipping_freebie_prize_background)
                FreebiePrizeHolder(
                    LinearItemDetailBinding(
                        view as LinearLayout,
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_freebie_prize_date),
                        view.requireChildView<View>(R.id.holder_shipping_freebie_prize_divider),
                        view.requireChildView<FrameLayout>(R.id.holder_shipping_freebie_prize_exchange_button),
                        view.requireChildView<ImageView>(R.id.holder_shipping_freebie_prize_image),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_freebie_prize_name),
                        view.requireChildView<ImageView>(R.id.holder_shipping_freebie_prize_remove_button)
                    )
                )
            }

            0 -> {
                val binding = ShippingItemsSectionTitleBinding.inflate(layoutInflater, parent)
                ShippingSubtitleHolder("shipping_won_with_coins_subtitle", binding)
            }

            else -> {
                // Regular rows use the freebie row's set of views plus a RadialGradientBackground
                // tier background.
                val view = layoutInflater.inflate(R.layout.holder_shipping_regular_prize, parent, false)
                view.requireChildView<ImageView>(R.id.holder_shipping_regular_prize_background)
                RegularPrizeHolder(
                    GradientCardBinding(
                        view as LinearLayout,
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_regular_prize_date),
                        view.requireChildView<View>(R.id.holder_shipping_regular_prize_divider),
                        view.requireChildView<FrameLayout>(R.id.holder_shipping_regular_prize_exchange_button),
                        view.requireChildView<ImageView>(R.id.holder_shipping_regular_prize_image),
                        view.requireChildView<AppCompatTextView>(R.id.holder_shipping_regular_prize_name),
                        view.requireChildView<ImageView>(R.id.holder_shipping_regular_prize_remove_button),
                        view.requireChildView<RadialGradientBackground>(R.id.holder_shipping_regular_prize_tier_background)
                    )
                )
            }
        }
    }

    /**
     * Every row gets the same onItemClick handler, so one handler receives the actions from all
     * holders.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<ShippingPrizeItem, ShippingAction2>,
        position: Int,
    ) {
        val viewHolder = holder
        val item = getItem(position)
        viewHolder.bind(item, onItemClick)
    }

    // Looks up a child view that the layout must contain, failing like a generated view binding does.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
