package app.view;

/**
 * Component interface for the injection of views that have nothing to inject.
 */
public interface ViewInjector3 {
    void injectNothing1();
}
