package app.popup

/** The popups whose offers and rewards are tracked (one list for the whole app). */
typealias PopupType = analytics.PopupType
