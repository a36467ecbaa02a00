package app.dialog

/**
 * No-op button callback, the default for activity popup clicks.
 */
val DefaultClickCallback: (Int) -> Unit = { }
