package config

/** Values of the remote settings that have no settings field; their local defaults. */
object RemoteConfig {
    /** Coins a local (in-app) shipping rate costs. */
    const val localShippingCost = 0
}
