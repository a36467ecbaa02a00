package info

/** The DI's name for the remote settings the app runs with (implemented by infoimpl.InfoLoaderImpl). */
typealias InfoLoader = app.callbacks3.SettingsProvider
