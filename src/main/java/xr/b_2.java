package xr;

/**
 * Implemented by the classes that own a generated injection component (fragments, dialogs, views
 * and services of the hand-written DI); d() returns that component, created on first call.
 */
public interface b_2 {
    Object d();
}
