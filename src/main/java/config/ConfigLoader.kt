package config

import analytics.EventHandler

/** Loads the app config through the repository, reporting to the event handler. */
class ConfigLoader(val configRepository: ConfigRepository, val eventHandler: EventHandler)
