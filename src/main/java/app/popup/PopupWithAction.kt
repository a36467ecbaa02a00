package app.popup

/** Pairs a popup with its action, under the name the machine screen uses. */
typealias PopupWithAction = util.PairFactory
