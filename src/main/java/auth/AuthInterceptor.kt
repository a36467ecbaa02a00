package auth

/** The start's name for the interceptor that refreshes an expired session. */
typealias AuthInterceptor = app.network.interceptor.SessionRefreshInterceptor
