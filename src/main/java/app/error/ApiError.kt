package app.error

/** The API error is api.error.ApiError; this name is kept for the code that imports it here. */
typealias ApiError = api.error.ApiError
