package app.lifecycle

/** The fragments' and views' lifecycles and scopes are in scopes.CoroutineScopes. */
typealias CoroutineScopes = scopes.CoroutineScopes
