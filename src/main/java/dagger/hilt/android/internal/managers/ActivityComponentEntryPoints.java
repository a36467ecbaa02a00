package dagger.hilt.android.internal.managers;

import app.injection.ViewModelFactoryProvider;

/** The entry point of the hand-written activity components. */
public final class ActivityComponentEntryPoints {

    private ActivityComponentEntryPoints() {
    }

    /** An activity-retained component: what the activity components built on it are given. */
    public interface ActivityComponentBuilderEntryPoint {
        ViewModelFactoryProvider activityComponentBuilder();
    }
}
