package app.developer.log

/** What a row of the developer log list can ask for; log rows ask for nothing. */
sealed class LogItemAction
