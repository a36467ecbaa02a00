package app.analytics2

/** Where a key recharge came from. */
interface CategoryLoadedAction {
    val source: String
}
