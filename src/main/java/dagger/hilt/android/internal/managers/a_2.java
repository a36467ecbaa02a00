package dagger.hilt.android.internal.managers;

import app.injection.ViewModelFactoryProvider;

/** The entry point of the hand-written activity components. */
public final class a_2 {

    private a_2() {
    }

    /** An activity-retained component: what the activity components built on it are given. */
    public interface a_3 {
        ViewModelFactoryProvider a();
    }
}
