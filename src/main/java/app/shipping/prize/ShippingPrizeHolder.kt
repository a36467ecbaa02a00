/*
 * Base view holder for shipping prize rows. Subclasses supply the views, and for any PrizeItem
 * bind fills the name, date and image and wires the exchange and remove clicks. Clicks go through
 * clickCallback, which starts as a no-op and which bind replaces with the caller's callback;
 * subclasses and timers use the same callback.
 */
package app.shipping.prize

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.garteria.ImageLoader
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import shipping.ShippingAction2

abstract class ShippingPrizeHolder(binding: ViewBinding) : BaseViewHolder<ShippingPrizeItem, ShippingAction2>(binding.root) {

    var clickCallback: (ShippingAction2) -> Unit = DefaultBindCallback

    abstract fun getExchangeButton(): FrameLayout?
    abstract fun getPrizeImage(): ImageView
    abstract fun getPrizeName(): AppCompatTextView
    abstract fun getPrizeDate(): AppCompatTextView
    abstract fun getRemoveButton(): ImageView

    override fun bind(item: ShippingPrizeItem, callback: (ShippingAction2) -> Unit) {
        clickCallback = callback

        if (item is ShippingPrizeItem.PrizeItem) {
            val isExchangeable = item.isExchangeable()

            val id = item.getUserPrizeId()

            // The exchange button is optional, so a subclass that returns null gets no exchange
            // handling. Otherwise the button is hidden with GONE whenever the prize cannot be
            // exchanged.
            getExchangeButton()?.apply {
                visibility = if (isExchangeable) View.VISIBLE else View.GONE

                setOnClickListener {
                    clickCallback(ShippingAction2.ExchangeClick(id))
                }
            }

            // The remove click reads the id from the item when it is clicked, while the exchange
            // click uses the id captured at bind time.
            getRemoveButton().setOnClickListener {
                clickCallback(ShippingAction2.RemoveClick(item.getUserPrizeId()))
            }

            getPrizeName().text = item.getPrizeName()
            getPrizeDate().text = item.getPrizeDateFormatted()

            ImageLoader.load(6, getPrizeImage(), null, item.getImageUrl())
        }
    }

    private object DefaultBindCallback : (ShippingAction2) -> Unit {
        override fun invoke(p1: ShippingAction2) {}
    }

    companion object {
        const val viewType = 0
    }
}
