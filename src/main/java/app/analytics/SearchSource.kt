package app.analytics

/** How a lobby search was started, sent as [source]. */
enum class SearchSource(val source: String) {
    KEYBOARD("keyboard"),
    KEYBOARD_MANUAL_SEARCH("keyboard_manual_search"),
    TAG_SEARCH("tag_search"),
    LOAD_MORE("load_more"),
}
