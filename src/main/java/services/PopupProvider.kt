package services

/** The popups read from the remote settings, under the name the start screen uses. */
typealias PopupProvider = firebase.FirebasePopupProvider
