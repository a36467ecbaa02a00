package app.prize;

/**
 * Fragment-component interface: injectPrize() injects the fragment that casts its component to it.
 */
public interface PrizeInjector {
    void injectPrize();
}
