package app.model

/** The preference's stored value (its default when absent or unreadable). */
suspend fun <T : Any> DataStorePref<T>.readValue(): T = read()
