package app.analytics2

/** Where an out-of-coins popup was opened. */
enum class SpinAnalytics(val source: String) {
    OOC_REGULAR("ooc_regular"),
    OOC_DEMO("ooc_demo"),
}
