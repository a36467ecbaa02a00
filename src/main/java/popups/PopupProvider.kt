package popups

/** The popups read from the remote settings (with local fallbacks). */
typealias PopupProvider = firebase.FirebasePopupProvider
