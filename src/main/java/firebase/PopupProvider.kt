package firebase

/** The popups read from the remote settings (with local fallbacks). */
typealias PopupProvider = FirebasePopupProvider
