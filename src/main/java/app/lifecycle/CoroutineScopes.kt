package app.lifecycle

/** The fragments' and views' lifecycles and scopes are in app.coroutines.CoroutineScopes. */
typealias CoroutineScopes = app.coroutines.CoroutineScopes
