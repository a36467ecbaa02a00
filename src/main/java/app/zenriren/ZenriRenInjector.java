package app.zenriren;

/**
 * Fragment-component interface: injectZenriRen() injects the fragment that casts its component to it.
 */
public interface ZenriRenInjector {
    void injectZenriRen();
}
