package app.core.common.shared

import com.google.firebase.database.DataSnapshot

/**
 * The node's value read as T. A missing node reads as the type's zero (0, false, "") for numbers,
 * booleans and text, and fails for other types.
 */
inline fun <reified T : Any> DataSnapshot.value(): T {
    getValue(T::class.javaObjectType)?.let { return it }
    @Suppress("UNCHECKED_CAST")
    return when (T::class) {
        Int::class -> 0
        Long::class -> 0L
        Double::class -> 0.0
        Float::class -> 0f
        Boolean::class -> false
        String::class -> ""
        else -> throw IllegalStateException("No value at ${ref}")
    } as T
}
