/*
 * Declares two Retrofit endpoints as RxJava Singles, each emitting one parsed body or an error: a
 * GET that fetches the calendar and a POST that claims the daily reward.
 */
package app.calendar.api

import com.synorio.norbevex.api.calendar.data.CalendarApiResponseModel
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST

import app.api.BaseApi

interface CalendarApi : BaseApi {

    @GET("v3/calendar")
    fun fetchCalendar(): Single<CalendarApiResponseModel>

    @POST("v3/calendar-daily-reward")
    fun claimDailyReward(): Single<CalendarClaimedRewardApiModel>
}
