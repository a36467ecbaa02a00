package context;

/** The activity component's injector of an activity that has no injected members. */
public interface ContextWrapperHolder {
    void noOpHook();
}
