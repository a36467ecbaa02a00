/*
 * Handles a tap on a promotion icon by clearing the bound model's hasUpdates flag, stopping its
 * pulse, then reporting a Click with its promotion and id.
 */
package com.synorio.norbevex.ui.promotion.promotionbar.holder

import com.synorio.norbevex.ui.promotion.model.PromotionIconModel

class PromotionClickHandler(
    private val holder: BasePromotionHolder<PromotionIconModel>,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(holder) {
            currentModel?.hasUpdates = false
            cancelPulseAnimation()
            currentModel?.let { model ->
                callback(PromotionHolderCallback.Click(model.promotion, model.id))
            }
        }
    }
}
