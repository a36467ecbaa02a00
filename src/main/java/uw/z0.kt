package uw

/** Kotlin's StateFlow under the name the contracts use. */
typealias z0<T> = kotlinx.coroutines.flow.StateFlow<T>
