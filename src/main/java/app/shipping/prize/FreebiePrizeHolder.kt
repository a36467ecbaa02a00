/*
 * Shipping prize row for the freebie layout. It only points the base holder's exchange, image,
 * name, date and remove views at this binding, so the shared bind fills them and nothing extra is
 * set.
 */
package app.shipping.prize

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding2.LinearItemDetailBinding

class FreebiePrizeHolder(private val binding: LinearItemDetailBinding) : ShippingPrizeHolder(binding) {

    override fun getExchangeButton(): FrameLayout? = binding.holderShippingFreebiePrizeExchangeButton

    override fun getPrizeImage(): ImageView = binding.holderShippingFreebiePrizeImage

    override fun getPrizeName(): AppCompatTextView = binding.holderShippingFreebiePrizeName

    override fun getPrizeDate(): AppCompatTextView = binding.holderShippingFreebiePrizeDate

    override fun getRemoveButton(): ImageView = binding.holderShippingFreebiePrizeRemoveButton
}
