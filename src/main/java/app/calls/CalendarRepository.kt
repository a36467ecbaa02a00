/*
 * Caches the daily-reward calendar in a state flow and loads or claims it through the calendar
 * API. loadCalendar returns the cached model until its reward time has passed, unless forced.
 * Otherwise it fetches, clears the state and passes the new calendar to CalendarStateUpdater. A
 * non-silent claim empties the state so the next load refetches. Every Single runs its work on the
 * io scheduler and delivers on the Android main thread.
 */
package app.calls

import app.calendar.api.CalendarApi
import app.prefs.NetworkPrefs
import app.prefs.UserModelPrefs
import app.util.dateformat.TimeFormatter
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel
import com.synorio.norbevex.repository.CalendarStateModel
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow

class CalendarRepository(
    private val calendarApi: CalendarApi,
    private val networkPrefs: NetworkPrefs,
    private val userModelPrefs: UserModelPrefs
) {
    /**
     * Shared calendar state; an empty CalendarStateModel means nothing is cached.
     */
    val calendarState = MutableStateFlow(CalendarStateModel())

    /**
     * Null when the state holds no calendar model.
     */
    fun getCurrentCalendar() = calendarState.value.model

    /**
     * Claims today's reward. Unless [silently], the cached calendar is dropped afterwards, so the
     * next load fetches the calendar with the claim applied.
     */
    fun claim(silently: Boolean): Single<CalendarClaimedRewardApiModel> =
        calendarApi.claimDailyReward().doOnSuccess { if (!silently) calendarState.value = CalendarStateModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A missing calendar compares as 0L, so any later current time triggers a fetch. For example,
     * with rewardAvailableFrom 1000 and now() 900, the cache is returned; at 1001 it refetches.
     */
    fun loadCalendar(force: Boolean): Single<CalendarApiDataModel> {
        // The cached calendar is reused until its reward becomes available
        if (force || TimeFormatter.now() > (getCurrentCalendar()?.rewardAvailableFrom ?: 0L)) {
            // The helper's result is cast to Single and each emission is converted by
            // CalendarDataMapper.
            return (a1_2.callApi(calendarApi, networkPrefs, userModelPrefs, FetchUserPrizes) as Single<*>)
                .map { CalendarDataMapper(it) as CalendarApiDataModel }
                .doOnSuccess { calendarState.value = CalendarStateModel() }
                .doOnSuccess { CalendarStateUpdater(this)(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Only reached when a cached calendar exists and its reward time has not passed, so the
        // non-null assertion holds on this path.
        return Single.just<CalendarApiDataModel>(getCurrentCalendar()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
