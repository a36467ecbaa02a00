package app.analytics2

/** A button of the unlimited offer. */
enum class OfferAnalytics(val button: String) {
    CLAIM_CTA("claim_cta"),
    DECLINE_CTA("decline_cta"),
}
