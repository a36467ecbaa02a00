package app.errors

/** The API error codes are api.error.ApiErrorCode; this name is kept for the code that imports it here. */
typealias ApiErrorCode = api.error.ApiErrorCode
