/*
 * Injection hook with no arguments, called once on attach by the AlveVik dialog base.
 */
package ui.dialog.prize;

public interface AlveVikDialogInjector {
    void injectAlveVikDialog();
}
