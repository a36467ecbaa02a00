package app.controlpanel;

/**
 * Component interface for the injection of KeyButton views.
 */
public interface KeyButton_GeneratedInjector {
    void injectKeyButton();
}
