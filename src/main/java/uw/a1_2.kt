package uw

/** Kotlin's MutableStateFlow under the name the code uses. */
typealias a1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
