/*
 * Declares the hook that injects a DemoLowBalanceDialog from its Hilt component.
 */
package demodialog;

import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog;

public interface DemoLowBalanceDialogInjector {
    void inject(DemoLowBalanceDialog dialog);
}
