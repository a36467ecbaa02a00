/*
 * Builds the UI model for a free-round bonus card. createFreeRoundModel picks a State (timestamp
 * plus availability) from the bonus type, VIP flag and current time, then turns that timestamp
 * into a non-negative countdown and a badge flag. Promotional, golden and personal types share
 * availableState, daily rounds walk an ordered rule list, and other types throw.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import bonus.FreeRoundAvailability
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import time.TimeFormatter

object FreeRoundStateFactory {

    fun createFreeRoundModel(
        model: FreeRoundBonusDetailsApiModel,
        isVip: Boolean,
        isFirstTime: Boolean,
        type: BonusItemType,
        bradeRaItem: BradeRaStoreItemInfoModel? = null,
        activeGoldenTicketsCount: Int? = null,
        totalTicketsAmount: Int? = null
    ): BonusItem.FreeRoundModel {
        val state: State = when (type) {

            BonusItemType.PROMOTIONAL_FREE_ROUND ->  availableState(model, isVip)
            BonusItemType.GOLDEN_FREE_ROUND -> availableState(model, isVip)
            BonusItemType.PERSONAL_FREE_ROUND -> availableState(model, isVip)

            BonusItemType.DAILY_FREE_ROUND -> when {
                // Elvis binds tighter than >, so a null availableFrom counts as already open and
                // never matches a waiting branch.
                isVip && model.availableFrom ?: Long.MIN_VALUE > TimeFormatter.currentTimeMillis() ->
                    State(model.availableFrom, FreeRoundAvailability.VIP_WAITING)
                isVip && model.availableTill < TimeFormatter.currentTimeMillis() ->
                    State(-1, FreeRoundAvailability.VIP_OUT_OF_ROUNDS)
                isVip && model.availableTill > TimeFormatter.currentTimeMillis() && model.availableRounds > 0 ->
                    State(model.availableTill, FreeRoundAvailability.VIP_AVAILABLE)

                // Checked before the waiting branches, so a non-VIP user with no start time and
                // rounds left is first-time available.
                !isVip && model.availableFrom == null && model.availableRounds > 0 ->
                    State(
                        model.availableTill,
                        FreeRoundAvailability.NON_VIP_FIRST_TIME_AVAILABLE
                    )

                // Must stay above the next branch, which tests the same future start without
                // isFirstTime and would otherwise hide this state.
                !isVip && model.availableFrom ?: Long.MIN_VALUE > TimeFormatter.currentTimeMillis() &&
                        isFirstTime ->
                    State(
                        model.availableFrom,
                        FreeRoundAvailability.NON_VIP_FIRST_TIME_WAITING
                    )

                !isVip && model.availableFrom ?: Long.MIN_VALUE > TimeFormatter.currentTimeMillis() ->
                    State(model.availableFrom, FreeRoundAvailability.NON_VIP_WAITING)

                // An expired non-VIP window still reports NON_VIP_WAITING, but with -1, so the
                // countdown becomes 0.
                !isVip && model.availableTill < TimeFormatter.currentTimeMillis() ->
                    State(-1, FreeRoundAvailability.NON_VIP_WAITING)

                !isVip && model.availableTill > TimeFormatter.currentTimeMillis() && model.availableRounds > 0 ->
                    State(model.availableTill, FreeRoundAvailability.NON_VIP_AVAILABLE)

                else -> State(-1, FreeRoundAvailability.INVISIBLE)
            }

            else -> {
                throw IllegalArgumentException("Should not get here. type = $type")
            }
        }

        val image = model.image
        // Time left until the state's timestamp, floored at 0: a timestamp 5000 ms ahead gives
        // 5000, while -1, null or a past time gives 0.
        val countdownMillis = ((state.timestamp ?: 0L) - TimeFormatter.currentTimeMillis()).takeIf { it > 0 } ?: 0L
        // True only when rounds remain and that same countdown is positive, so a waiting state
        // with a future start also shows the badge.
        val attemptsLeft =
            if (model.availableRounds > 0 &&
                ((state.timestamp ?: 0L) - TimeFormatter.currentTimeMillis()).takeIf { it > 0 } ?: 0L > 0
            ) true else false

        // Null ticket counts become 0 here.
        return BonusItem.FreeRoundModel(
            type = type,
            image = image,
            availableRounds = model.availableRounds,
            expirationTime = countdownMillis,
            counterBadgeVisibility = attemptsLeft,
            state = state.state,
            isPaid = model.isPaid,
            maxReward = model.maxReward,
            storeItemInfo = bradeRaItem,
            coinsToAcquireAmount = activeGoldenTicketsCount ?: 0,
            coinsToAcquireAmountNonVip = totalTicketsAmount ?: 0
        )
    }

    fun availableState(model: FreeRoundBonusDetailsApiModel, isVip: Boolean): State =
        when {
            // No rounds means INVISIBLE whatever the VIP flag, otherwise the deadline is
            // availableTill.
            model.availableRounds <= 0 -> State(-1, FreeRoundAvailability.INVISIBLE)
            isVip -> State(model.availableTill, FreeRoundAvailability.VIP_AVAILABLE)
            else -> State(model.availableTill, FreeRoundAvailability.NON_VIP_AVAILABLE)
        }

    /**
     * timestamp is compared against the current time in milliseconds, and -1 marks states with
     * nothing to count down to.
     */
    data class State(val timestamp: Long?, val state: FreeRoundAvailability)

}
