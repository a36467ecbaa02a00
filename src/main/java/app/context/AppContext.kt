package app.context

/** The application context holder is app.AppContext; this name is kept for the code that imports it here. */
typealias AppContext = app.AppContext
