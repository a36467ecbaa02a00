package toolbar

/** The looks of the saga screens' toolbar: which of its parts show and whether they take clicks. */
enum class ToolbarType {
    MAP,
    MACHINE,
    VIDEO,
    STORE,
    STORE_WITHOUT_CLICKS
}
