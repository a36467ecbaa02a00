package app.firebase

/** A realtime database snapshot, under the name the machine repository uses. */
typealias DataSnapshot = com.google.firebase.database.DataSnapshot
