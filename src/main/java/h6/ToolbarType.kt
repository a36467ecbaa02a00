package h6

/** What the saga toolbar shows: the map's, a machine's, a video's or the store's controls. */
enum class ToolbarType {
    MAP,
    MACHINE,
    VIDEO,
    STORE,
    STORE_WITHOUT_CLICKS,
}
