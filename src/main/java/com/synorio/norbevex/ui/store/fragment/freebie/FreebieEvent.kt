/*
 * Declares the two click events a freebie shop card can emit, each carrying the list item that was
 * tapped.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

import com.synorio.norbevex.model.api.store.FreebieShopItemModel

sealed class FreebieEvent {
    data class InfoClick(val item: FreebieShopItemModel.FreebieShopListItemModel) : FreebieEvent()

    data class CardClick(val item: FreebieShopItemModel.FreebieShopListItemModel) : FreebieEvent()
}
