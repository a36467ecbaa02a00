/*
 * Predicate that matches promotion cards of the Facebook-connect type; facebookPromotionCoins uses
 * it to find that card in the published list.
 */
package com.synorio.norbevex.ui.store.fragment.bonus

import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem


object FacebookConnectFilter : Function1<BonusItem, Boolean> {
    override fun invoke(bonus: BonusItem): Boolean {
        return bonus is BonusItem.PromotionModel && bonus.type == BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT
    }
}
