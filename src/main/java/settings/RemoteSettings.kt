package settings

/** The remote texts, under the name the saga machine uses. */
typealias RemoteSettings = app.firebase2.Localization
