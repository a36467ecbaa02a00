/*
 * Calendar dialog events: show the claim animation for a claimed reward, or close with an optional
 * API error.
 */
package com.synorio.norbevex.util.dialogs.calendar

import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel
import api.error.ApiError

sealed class CalendarEvent {
    data class ShowClaimRewardAnimation(
        val reward: CalendarClaimedRewardApiModel
    ) : CalendarEvent()

    data class Close(val withError: ApiError?) : CalendarEvent()
}
