/*
 * Click action that advances the view model's state and then navigates to the info dialog with an
 * empty Bundle; with no nav controller found, navigation is skipped.
 */
package ixnodor.dialog

import android.os.Bundle
import app.navigation.findNavControllerSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog

class InfoDialogAction(val dialog: IxnoDorDialog) : Function0<Unit> {

    override fun invoke() {
        with(dialog) {
            viewModel.advanceState()
            val action = R.id.to_ixnoDorInfoDialog
            findNavControllerSafely(false)?.navigate(action, Bundle(), null)
        }
    }
}
