package app.util

/** The list with the item added at its end. */
fun <T> listWith(item: T, list: List<T>): List<T> = list + item
