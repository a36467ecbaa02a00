package com.synorio.norbevex.ui.collection.view

/**
 * What a slot of a collection cabinet rack holds: a prize of the collection, the golden gift box,
 * or nothing known yet (an empty placeholder slot).
 */
enum class CollectionPrizeType {
    PRIZE,
    GOLDEN_GIFT_BOX,
    PRIZE_UNDEFINED
}
