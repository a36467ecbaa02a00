package app.prize2;

/**
 * Fragment-component interface: injectPrizeList() injects the fragment that casts its component to it.
 */
public interface Prize2Injector {
    void injectPrizeList();
}
