package app.firebase2

/** The popups read from the remote settings, under the name the video screen uses. */
typealias PopupResolver = firebase.FirebasePopupProvider
