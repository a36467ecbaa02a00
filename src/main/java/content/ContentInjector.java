package content;

/**
 * Fragment-component interface: injectContent() injects the fragment that casts its component to it.
 */
public interface ContentInjector {
    void injectContent();
}
