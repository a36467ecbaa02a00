package congrats;

/**
 * Fragment-component interface: injectCongrats() injects the fragment that casts its component to it.
 */
public interface CongratsInjector {
    void injectCongrats();
}
