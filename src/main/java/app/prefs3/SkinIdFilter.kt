package app.prefs3

/** A test on a value (a skin id or an item carrying one): true keeps it. */
fun interface SkinIdFilter {
    operator fun invoke(value: Any): Boolean
}
