package headers

/** The DI's name for the interceptor that reads the server time from each response's date header. */
typealias HeadersInterceptor = app.time.ServerTimeInterceptor
