package app.devmenu

/** The two kinds of row in the developer machine list, with the adapter's view type of each. */
enum class ItemKind(val viewType: Int) {
    /** A standard machine row. */
    REGULAR(1),

    /** A free machine row with its active toggle. */
    SPECIAL(2),
}
