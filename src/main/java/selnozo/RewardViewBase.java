package selnozo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.injection.AppViewInjector;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link CalendarMilestoneRewardView}: a ConstraintLayout that has its members injected
 * (the sound manager) once, when it is created.
 */
public abstract class RewardViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public RewardViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!injected) {
            injected = true;
            ((AppViewInjector) generatedComponent()).injectCalendarMilestoneRewardView((CalendarMilestoneRewardView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily because the constructor calls this before field setup is otherwise done.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
