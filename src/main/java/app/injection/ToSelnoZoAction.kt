package app.injection

/**
 * The action to the calendar dialog, under the name its callers use.
 */
typealias ToSelnoZoAction = ToSelnoZoDialog
