package app.dialog

/**
 * No-op callback that fragment popups get when given no handler.
 */
val DefaultSelectCallback: (Int) -> Unit = { }
