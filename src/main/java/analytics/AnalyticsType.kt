package analytics

/** The key refill's name for the recharge sources. */
typealias AnalyticsType = DataType
