package app.analytics2

/** The user preferences' name for the purchase milestones. */
typealias PurchaseMilestone = ClaimAnalytics
