package buildconfig

/** The start's name for the callbacks around the device headers of a request. */
typealias AppBuildConfig = app.view.callbacks.ViewCallbacks
