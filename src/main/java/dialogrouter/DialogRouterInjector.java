package dialogrouter;

/**
 * Fragment-component interface: injectDialogRouter() injects the fragment that casts its component to it.
 */
public interface DialogRouterInjector {
    void injectDialogRouter();
}
