package app.store;

/**
 * Fragment-component interface: injectStore() injects the fragment that casts its component to it.
 */
public interface StoreInjector {
    void injectStore();
}
