/*
 * Declares one inject method that receives a PersonalOfferDialog instance.
 */
package app.ui.dialog;

import com.synorio.norbevex.util.dialogs.PersonalOfferDialog;

public interface PersonalOfferDialogInjector {
  void inject(PersonalOfferDialog personalOfferDialog);
}
