package dagger.hilt.android.internal.managers;

import app.injection.RetainedComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;

/** The entry points of the hand-written activity-retained components. */
public final class ActivityRetainedComponentEntryPoints {

    private ActivityRetainedComponentEntryPoints() {
    }

    /** The singleton component: builds activity-retained components. */
    public interface RetainedComponentBuilderEntryPoint {
        RetainedComponentBuilder retainedComponentBuilder();
    }

    /** An activity-retained component: its retained lifecycle. */
    public interface RetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }
}
