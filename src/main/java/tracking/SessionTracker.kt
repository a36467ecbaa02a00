package tracking

/** The start screen's name for the presenter of start popups. */
typealias SessionTracker = popup2.PopupPresenter
