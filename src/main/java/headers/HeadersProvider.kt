package headers

/** The DI's name for the parser of the response date header into a server time offset. */
typealias HeadersProvider = app.time.ServerTimeOffsetParser
