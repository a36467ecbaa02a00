package bottombar;

/**
 * Fragment-component interface: injectBottomBar() injects the fragment that casts its component to it.
 */
public interface BottomBarInjector {
    void injectBottomBar();
}
