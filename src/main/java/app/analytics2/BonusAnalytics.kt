package app.analytics2

/** A purchase bonus, sent as the purchase type. */
enum class BonusAnalytics(val type: String) {
    FREE_DELIVERY_PROFILE("free_delivery_profile"),
    ONE_WEEK_DELIVERY_FENVIVIA("one_week_delivery_fenvivia"),
}
