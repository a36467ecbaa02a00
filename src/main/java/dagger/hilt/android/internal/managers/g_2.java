package dagger.hilt.android.internal.managers;

import app.injection.ServiceComponentBuilder;

/** The entry point of the hand-written service components. */
public final class g_2 {

    private g_2() {
    }

    /** The singleton component: builds service components. */
    public interface a_2 {
        ServiceComponentBuilder serviceComponentBuilder();
    }
}
