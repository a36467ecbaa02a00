package com.synorio.norbevex.ui.dailybonus

sealed class GiftBoxEvent {

    /**
     * Posted when a thrown error is handled.
     */
    object FailureEvent : GiftBoxEvent()

    /**
     * Posted by ViewModelStatusListener when an animation event arrives.
     */
    object DismissEvent : GiftBoxEvent()

    /**
     * Carries the formatted coins reward.
     */
    data class RewardEvent(val coinsAmount: String) : GiftBoxEvent()
}
