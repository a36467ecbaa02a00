package app.callbacks3

/** The server settings with their defaults are RemoteSettings; this name is kept for the code that names them so. */
typealias FirebaseSettings = RemoteSettings
