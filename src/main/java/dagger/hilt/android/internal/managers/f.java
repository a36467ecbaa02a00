package dagger.hilt.android.internal.managers;

import app.injection.ViewWithActivityHolder;

/** The entry point of the hand-written fragment components. */
public final class f {

    private f() {
    }

    /** An activity component: the parents of the fragment components built on it. */
    public interface a_2 {
        ViewWithActivityHolder h();
    }
}
