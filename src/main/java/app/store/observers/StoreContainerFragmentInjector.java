/*
 * Declares the argument-free inject hook that HiltStoreContainerFragment calls on first attach.
 */
package app.store.observers;

public interface StoreContainerFragmentInjector {
    void inject();
}
