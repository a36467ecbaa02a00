package app.database

/** A node of the realtime database that can be listened to. */
typealias DatabaseQuery = com.google.firebase.database.DatabaseReference
