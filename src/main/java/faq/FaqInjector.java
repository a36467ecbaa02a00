package faq;

/**
 * Fragment-component interface: injectFaq() injects the fragment that casts its component to it.
 */
public interface FaqInjector {
    void injectFaq();
}
