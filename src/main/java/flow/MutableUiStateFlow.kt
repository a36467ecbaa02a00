package flow

/** A screen's state as its holder gives it out: a state flow of the screen's own state type. */
typealias MutableUiStateFlow = kotlinx.coroutines.flow.StateFlow<*>
