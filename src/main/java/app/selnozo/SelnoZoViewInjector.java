package app.selnozo;

/**
 * Fragment-component interface: injectSelnoZoView() injects the fragment that casts its component to it.
 */
public interface SelnoZoViewInjector {
    void injectSelnoZoView();
}
