/*
 * Injection contract that GarteRiaDialogBase casts its component to before calling injectDialog.
 */
package app.garteria;

public interface GarteRiaDialogInjector {
    public abstract void injectDialog();
}
