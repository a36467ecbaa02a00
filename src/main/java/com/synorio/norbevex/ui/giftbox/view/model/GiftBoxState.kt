package com.synorio.norbevex.ui.giftbox.view.model

/**
 * What an opened gift box holds; empty until the box is opened.
 */
data class GiftBoxState(val prizes: List<GiftBoxPrize> = emptyList())
