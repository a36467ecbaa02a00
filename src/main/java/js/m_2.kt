package js

/** A scheduler of the Rx streams: where their work and their callbacks run. */
typealias m_2 = io.reactivex.Scheduler
