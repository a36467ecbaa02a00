package calendar.ui;

import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView;

/**
 * Component interface for the injection of CalendarMilestoneRewardView views.
 */
public interface CalendarInjector3 {
    void injectCalendarMilestoneRewardView(CalendarMilestoneRewardView INSTANCE);
}
