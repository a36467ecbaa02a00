package app.database

/** The data of a realtime database node as it was read. */
typealias Snapshot = com.google.firebase.database.DataSnapshot
