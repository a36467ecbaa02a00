package app.analytics2

/** Where a golden round offer was shown. */
interface AbTestAnalytics {
    val source: String
}
