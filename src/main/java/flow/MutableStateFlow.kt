package flow

/** A holder's mutable state, of the holder's own state type. */
typealias MutableStateFlow = kotlinx.coroutines.flow.MutableStateFlow<*>
