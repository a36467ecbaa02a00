package dialogrouter;

/**
 * Fragment-component interface: injectDialogEvent() injects the fragment that casts its component to it.
 */
public interface DialogEventInjector {
    void injectDialogEvent();
}
