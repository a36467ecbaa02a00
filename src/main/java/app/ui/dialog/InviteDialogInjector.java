/*
 * Declares the inject call InviteDialogBase makes on its component, passing the dialog itself.
 */
package app.ui.dialog;

import com.synorio.norbevex.util.dialogs.InviteDialog;

public interface InviteDialogInjector {
  void inject(InviteDialog inviteDialog);
}
