package app.injection;

import com.synorio.norbevex.NorbevexApp;

/**
 * Injects the members of the application class.
 */
public interface AppInjector {
    /**
     * Injects the members of the application instance when the singleton component is set up.
     */
    void inject(NorbevexApp application);
}
