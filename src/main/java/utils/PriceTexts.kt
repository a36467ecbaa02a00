package utils

import common.util.formatDecimal
import common.util.formatPrice

/** The price with two decimals, e.g. 3.5 gives "3.50". */
fun Number.toPriceString(): String = formatDecimal(toFloat())

/** The amount after this currency's symbol, e.g. "USD" with "3.50" gives "$3.50". */
fun String.withAmount(amount: String): String = formatPrice(this, amount)
