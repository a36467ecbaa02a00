package dagger.hilt.android.internal.managers;

import app.injection.ViewWithActivityHolder;

/** The entry point of the hand-written fragment components. */
public final class FragmentComponentEntryPoints {

    private FragmentComponentEntryPoints() {
    }

    /** An activity component: the parents of the fragment components built on it. */
    public interface ViewWithActivityHolderEntryPoint {
        ViewWithActivityHolder viewWithActivityHolder();
    }
}
