/*
 * Nine promotion kinds: a NON_FUNCTIONAL one and eight named promotion features.
 */
package com.synorio.norbevex.model.api.promotions

enum class PromotionType {
    NON_FUNCTIONAL,
    HAPPY_HOUR,
    XP,
    FREEBIE_SHOP,
    STORE_SALE,
    SEASONAL_FREE_ROUNDS,
    SAGA,
    COLLECTIONS,
    UNLOCKED_SKILL_TIERS
}
