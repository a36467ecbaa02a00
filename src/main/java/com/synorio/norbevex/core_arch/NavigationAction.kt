package com.synorio.norbevex.core_arch

/**
 * Requests the main screen sends on the action channel to the screen that is showing: the
 * machine screens, the lobby and the store handle them themselves.
 */
sealed class NavigationAction : ScreenEffect() {

    object OpenLobby : NavigationAction()

    object OpenStore : NavigationAction()
}
