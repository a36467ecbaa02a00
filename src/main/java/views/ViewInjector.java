package views;

/**
 * Fragment-component interface: injectView() injects the fragment that casts its component to it.
 */
public interface ViewInjector {
    void injectView();
}
