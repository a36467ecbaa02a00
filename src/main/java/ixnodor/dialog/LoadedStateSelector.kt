/*
 * Ignores the state it is given and always returns the Loaded state captured at construction,
 * replacing whatever was there.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState

class LoadedStateSelector(val loaded: IxnoDorDialogState.Loaded) :
    Function1<IxnoDorDialogState, IxnoDorDialogState.Loaded> {

    override fun invoke(it: IxnoDorDialogState): IxnoDorDialogState.Loaded {
        return loaded
    }
}
