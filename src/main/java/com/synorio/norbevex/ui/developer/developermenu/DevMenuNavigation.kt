package com.synorio.norbevex.ui.developer.developermenu

/** What the developer menu tells its screen to show. */
sealed class DevMenuNavigation {
    /** A short note about the country setting, shown as a toast. */
    open class CountryCallback(val message: String) : DevMenuNavigation()
}
