/*
 * Injection hook with no arguments, called once on attach by the lose-keys dialog base.
 */
package dialogs;

public interface LoseKeysDialogInjector {
    void injectLoseKeysDialog();
}
