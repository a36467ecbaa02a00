package com.synorio.norbevex.ui.lobby

/** How the lobby's promotion bar shows itself: as usual, or blinking while a promotion progresses. */
enum class PromotionUiStatus {
    DEFAULT,
    PROGRESS,
}
