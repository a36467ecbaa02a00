package auth

/** The start's name for the interceptor that adds the device and session headers. */
typealias SessionInterceptor = app.network.interceptor.RequestHeadersInterceptor
