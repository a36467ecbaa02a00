/*
 * Injection hook with no arguments, called once on attach by the play-on-keys dialog base.
 */
package dialogs;

public interface PlayOnKeysDialogInjector {
    void injectPlayOnKeysDialog();
}
