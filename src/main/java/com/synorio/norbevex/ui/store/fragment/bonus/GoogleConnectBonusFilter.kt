/*
 * A predicate that accepts only promotion bonus items whose type is the Google connect bonus;
 * every other item gives false.
 */
package com.synorio.norbevex.ui.store.fragment.bonus

import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem

internal object GoogleConnectBonusFilter : (BonusItem) -> Boolean {
    override fun invoke(item: BonusItem): Boolean {
        return item is BonusItem.PromotionModel && item.type == BonusItemType.BONUS_TYPE_GOOGLE_CONNECT
    }
}
