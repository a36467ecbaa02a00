package tracking

/** The machine screen's name for the event sink of its analytics. */
typealias MachineEventTracker = analytics.EventTracker
