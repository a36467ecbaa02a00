package app.analytics2

/** The buttons of the out-of-coins popup, under the name its actions use. */
typealias RVActions = LevelAnalytics
