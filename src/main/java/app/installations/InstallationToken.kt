package app.installations

/** The Firebase installation's auth token (served firebase-installations). */
typealias InstallationToken = com.google.firebase.installations.InstallationTokenResult
