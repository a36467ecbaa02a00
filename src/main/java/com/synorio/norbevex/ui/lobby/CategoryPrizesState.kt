package com.synorio.norbevex.ui.lobby

import collections.bounded.LobbyListItem

/** What a lobby category shows: its prizes still loading, or the list to draw. */
sealed class CategoryPrizesState {

    object Loading : CategoryPrizesState()

    /** A final list is not polled again (see LobbyViewModel.scheduleCategoryUpdate). */
    data class Loaded(
        val items: List<LobbyListItem>,
        val isFinal: Boolean = false,
    ) : CategoryPrizesState()
}
