package app.analytics2

/** An analytics SDK that is started once and stopped again. */
interface AnalyticsLifecycle {
    fun init()

    fun flush()
}
