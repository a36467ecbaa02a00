package com.synorio.norbevex.ui.developer.developermenu

/** Events of the developer menu's settings form. */
object DeveloperMenuEvent {
    /** The typed country code is in no entry of the country list. */
    class CountryNotFound : DevMenuNavigation.CountryCallback("Country not found")
}
