package entrypoint;

/** Marks an activity-retained component. */
public interface ActivityEntryPoint {
}
