package app.calls

/** The default and the country subscription offers, as a pair. */
object SubscriptionOffersMerger : (Any?, Any?) -> Any? {
    override fun invoke(defaultOffer: Any?, countryOffer: Any?): Any? = Pair(defaultOffer, countryOffer)
}
