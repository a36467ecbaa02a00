package dagger.hilt.android.internal.managers;

import app.injection.ServiceComponentBuilder;

/** The entry point of the hand-written service components. */
public final class ServiceComponentEntryPoints {

    private ServiceComponentEntryPoints() {
    }

    /** The singleton component: builds service components. */
    public interface ServiceComponentBuilderEntryPoint {
        ServiceComponentBuilder serviceComponentBuilder();
    }
}
