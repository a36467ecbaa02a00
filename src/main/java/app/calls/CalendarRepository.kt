package app.calls

import app.calendar.api.CalendarApi
import app.prefs.NetworkPrefs
import app.prefs.UserModelPrefs
import app.util.dateformat.TimeFormatter
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.repository.CalendarStateModel
import com.google.android.play.core.assetpacks.a1_2

class CalendarRepository(
    private val calendarApi: CalendarApi,
    private val networkPrefs: NetworkPrefs,
    private val userModelPrefs: UserModelPrefs
) {
    /**
     * Starts with an empty state model so getCurrentCalendar has something to read before the
     * first load.
     */
    val calendarState = jt.a_2.B<CalendarStateModel>(CalendarStateModel())

    fun getCurrentCalendar() = calendarState.C()?.let { state -> state.model }

    fun loadCalendar(force: Boolean): ws.p_2<CalendarApiDataModel> {
        // The cached calendar is reused until its reward becomes available
        if (force || TimeFormatter.now() > (getCurrentCalendar()?.rewardAvailableFrom ?: 0L)) {
            // The fetched data is mapped, the state is reset, and then the new result is saved
            // into calendarState.
            return ws.j_2(
                ws.g_2(
                    ws.o_2(
                        a1_2.B(calendarApi, networkPrefs, userModelPrefs, FetchUserPrizes),
                        CalendarDataMapper
                    ),
                    ResetCalendarState(this)
                ),
                CalendarStateUpdater(this)
            )
                .g(ht.a_2.b)
                .e(ls.a_2.a())
        }
        // Emits the cached model without a network call; the same threading as the fetch is
        // applied.
        return js.n_2.d<CalendarApiDataModel>(getCurrentCalendar())
            .g(ht.a_2.b)
            .e(ls.a_2.a())
    }
}
