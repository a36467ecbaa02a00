package deferred

/** Work kept to be run later, once the screen is ready for it. */
typealias DeferredAction = () -> Unit
