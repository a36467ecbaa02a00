package calendar.ui;

import com.synorio.norbevex.util.view.calendar.CalendarDaySevenView;

/**
 * Component interface for the injection of CalendarDaySevenView views.
 */
public interface CalendarInjector2 {
    void injectCalendarDaySevenView(CalendarDaySevenView INSTANCE);
}
