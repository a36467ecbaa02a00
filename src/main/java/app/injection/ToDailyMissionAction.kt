package app.injection

/**
 * The action to the daily mission dialog, under the name its callers use.
 */
typealias ToDailyMissionAction = ToDailyMissionDialog
