package popup

/** Pairs a popup with its action, under the name the calendar claim handler uses. */
typealias PopupActionPair = util.PairFactory
