/*
 * Shows a coupon entry row. The apply button sends the typed code and an underlined text link
 * sends a click event, both through the callback stored by bind.
 */
package store.bundle2

import android.graphics.Paint
import app.norbevex.StringResources
import app.ui.binding2.FrameEditBinding
import app.ui.list.BaseViewHolder
import bonus.StoreEvent
import bonus.StoreItem

class CouponViewHolder(
    val binding: FrameEditBinding
) : BaseViewHolder<StoreItem, StoreEvent>(binding.root) {

    /**
     * The listeners set in init read this field at click time. Clicks before the first bind are
     * dropped, and each later bind redirects the events.
     */
    private var callback: (StoreEvent) -> Unit = NoOpCallback

    init {
        binding.button.setOnClickListener { callback.invoke(StoreEvent.ApplyCoupon(binding.editText.text.toString())) }

        binding.textOne.setOnClickListener { callback.invoke(StoreEvent.CouponTextClick) }
    }

    override fun bind(data: StoreItem, callback: (StoreEvent) -> Unit) {
        this.callback = callback

        with(binding.textOne) {
            text = StringResources.getString("new_store_coupon_default")
            // OR-ing keeps the existing paint flags while adding the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

    private object NoOpCallback : (StoreEvent) -> Unit {

        override fun invoke(p1: StoreEvent) {
            // no-op until a callback is bound
        }

    }

}
