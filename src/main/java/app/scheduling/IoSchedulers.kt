package app.scheduling

/** The background schedulers are app.reactive.schedulers.IoSchedulers; this name is kept for the code that imports it here. */
typealias IoSchedulers = app.reactive.schedulers.IoSchedulers
