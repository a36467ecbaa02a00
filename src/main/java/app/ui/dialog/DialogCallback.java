/*
 * One-method callback contract; implementers supply a no-argument, no-result hook.
 */
package app.ui.dialog;

public interface DialogCallback {

    void onDialogDone();
}
