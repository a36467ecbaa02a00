package app.analytics2

/** A button of the winners offer. */
enum class PurchaseAnalytics(val button: String) {
    FORFEIT("forfeit"),
    CLOSE("close"),
    CLAIM_CTA("claim_cta"),
}
