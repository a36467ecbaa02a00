package tier;

/**
 * Fragment-component interface: injectTier() injects the fragment that casts its component to it.
 */
public interface TierInjector {
    void injectTier();
}
