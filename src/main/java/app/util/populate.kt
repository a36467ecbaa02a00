package app.util

import kotlinx.coroutines.flow.MutableStateFlow

/** Replaces the flow's list with the given one. */
fun <T> MutableStateFlow<List<T>>.populate(items: List<T>) {
    value = items
}
