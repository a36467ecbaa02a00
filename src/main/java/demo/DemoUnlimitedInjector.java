/*
 * Injection contract HiltDialogFragment casts its component to before calling injectDialog.
 */
package demo;

public interface DemoUnlimitedInjector {
    public abstract void injectDialog();
}
