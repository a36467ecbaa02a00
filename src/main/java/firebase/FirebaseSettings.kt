package firebase

/** The settings read from the realtime database, under the name the saga machine uses. */
typealias FirebaseSettings = app.firebase.FirebaseSettings
