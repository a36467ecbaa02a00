package com.synorio.norbevex.ui.lobby

/** The badge on the lobby's promotion bar: a promotion not yet seen, or one whose content changed. */
sealed class PromotionBadgeState {

    object NewPromotion : PromotionBadgeState()

    object UpdatedPromotion : PromotionBadgeState()
}
