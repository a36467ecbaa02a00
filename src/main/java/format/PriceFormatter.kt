package format

import common.util.formatDecimal

/** A price in US notation with two decimals, for example 3.5 becomes "3.50" (no currency symbol). */
object PriceFormatter {
    @JvmStatic
    fun format(price: Float): String = formatDecimal(price)

    @JvmStatic
    fun formatPrice(price: Float): String = formatDecimal(price)
}
