package analytics

import app.analytics2.CategoryLoadedAction

/** Where a key recharge came from. */
enum class DataType(override val source: String) : CategoryLoadedAction {
    COINS("coins"),
    VIDEO("video"),
}
