package com.synorio.norbevex.core_arch

/**
 * Requests the main screen sends on the action channel to the screen that is showing: the
 * machine screens, the lobby and the store handle them themselves. They are the screen effects
 * those screens read: a lobby request is Shown (a machine screen leaves, the lobby offers the demo
 * room), a store request is Pending (a machine screen opens the store).
 */
object NavigationAction {

    val OpenLobby: ScreenEffect = ScreenEffect.Shown

    val OpenStore: ScreenEffect = ScreenEffect.Pending
}
