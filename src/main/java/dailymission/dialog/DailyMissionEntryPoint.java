package dailymission.dialog;

/** Hilt entry point. */
public interface DailyMissionEntryPoint {
    /**
     * Called at most once per dialog instance, guarded by its injected flag.
     */
    void inject();
}
