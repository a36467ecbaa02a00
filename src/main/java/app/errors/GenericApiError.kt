package app.errors

/** The error for a failure that carries no details of its own: the common code and message. */
fun genericApiError(): ApiError = ApiError()
