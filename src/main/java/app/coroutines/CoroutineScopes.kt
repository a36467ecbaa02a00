package app.coroutines

/** The fragments' and views' lifecycles and scopes are scopes.CoroutineScopes; this name is kept for the code that imports it here. */
typealias CoroutineScopes = scopes.CoroutineScopes
