package calendar.ui;

import com.synorio.norbevex.util.view.calendar.CalendarDayRegularView;

/**
 * Component interface for the injection of CalendarDayRegularView views.
 */
public interface CalendarInjector {
    void injectCalendarDayRegularView(CalendarDayRegularView INSTANCE);
}
