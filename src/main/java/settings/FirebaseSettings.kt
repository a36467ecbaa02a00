package settings

/** The settings read from the realtime database, under the name the store and machine screens use. */
typealias FirebaseSettings = app.firebase.FirebaseSettings
