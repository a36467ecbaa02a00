package tracking

/** The buttons of a popup, under the name the demo offer dialog uses. */
typealias PopupAction = app.analytics2.ActionAnalytics
