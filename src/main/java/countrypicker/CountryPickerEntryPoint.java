package countrypicker;

/** Hilt entry point. */
public interface CountryPickerEntryPoint {
    /**
     * Called at most once per fragment instance, guarded by its injected flag.
     */
    void inject();
}
