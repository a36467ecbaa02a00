/*
 * Lobby search screen states: idle, loading, no results, or a list of found items.
 */
package com.synorio.norbevex.ui.lobby.search

import collections.bounded.LobbyListItem

sealed class SearchState {
    object IdleState : SearchState()
    object LoadingState : SearchState()
    object EmptyState : SearchState()
    data class SearchedList(val items: List<LobbyListItem>) : SearchState()
}
