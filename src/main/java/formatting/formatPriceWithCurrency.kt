package formatting

/** The price after its currency's symbol, for example $4.99. */
fun formatPriceWithCurrency(currency: String, price: String): String = common.util.formatPrice(currency, price)
