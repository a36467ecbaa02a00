/*
 * Component contract CallbackDialogFragment casts to, passing itself as the InfoDialogFragment.
 */
package app.dialog3;

public interface ListenerInjector {
    void attachListener(InfoDialogFragment dialog);
}
