/*
 * Lobby screen states: Idle, or a loaded item list with a mutable flag that marks a pagination
 * call in flight.
 */
package com.synorio.norbevex.ui.lobby

import collections.bounded.LobbyListItem

internal sealed class LobbyState {
    object Idle: LobbyState()

    data class LobbyList(val itemList:List<LobbyListItem>, var isPaginationLobbyCallRunning:Boolean = false): LobbyState()
}
