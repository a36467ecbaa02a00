package dagger.hilt.android.internal.managers;

import app.injection.RetainedComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;

/** The entry points of the hand-written activity-retained components. */
public final class c_2 {

    private c_2() {
    }

    /** The singleton component: builds activity-retained components. */
    public interface a_2 {
        RetainedComponentBuilder retainedComponentBuilder();
    }

    /** An activity-retained component: its retained lifecycle. */
    public interface c_3 {
        ActivityRetainedLifecycle b();
    }
}
