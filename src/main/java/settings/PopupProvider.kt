package settings

/** The popups read from the remote settings, under the name the bonus page uses. */
typealias PopupProvider = firebase.FirebasePopupProvider
