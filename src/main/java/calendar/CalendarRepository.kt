package calendar

/** The reward calendar repository, under the name the DI uses. */
typealias CalendarRepository = app.calls.CalendarRepository
