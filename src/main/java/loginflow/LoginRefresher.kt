package loginflow

/** The start's name for the refresher of the access token. */
typealias LoginRefresher = app.login2.EventHandlerHolder
