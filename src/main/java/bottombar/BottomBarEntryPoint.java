package bottombar;

/** Hilt entry point. */
public interface BottomBarEntryPoint {
    /**
     * Called at most once per fragment instance, guarded by its injected flag.
     */
    void inject();
}
