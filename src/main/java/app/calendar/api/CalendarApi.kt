package app.calendar.api

import com.synorio.norbevex.api.calendar.data.CalendarApiResponseModel
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel

import js.n_2

import nz.f
import nz.o_2

import app.api.BaseApi

/**
 * Endpoints for the daily calendar; each call returns a deferred response of the mapped model.
 */
interface CalendarApi : BaseApi {

    @f("v3/calendar")
    fun fetchCalendar(): n_2<CalendarApiResponseModel>

    /**
     * Unlike the fetch above, this is annotated with a different request type, so it is not
     * interchangeable with it.
     */
    @o_2("v3/calendar-daily-reward")
    fun claimDailyReward(): n_2<CalendarClaimedRewardApiModel>
}
