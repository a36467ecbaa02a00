/*
 * Maps a boolean to the dialog's blocking progress: true calls showBlockingProgress and false
 * calls hideBlockingProgress, each given the dialog.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import com.google.android.play.core.assetpacks.a1_2

class ProgressVisibilityHandler(val dialog: IxnoDorDialog) :
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        with(dialog) {
            if (p1) {
                a1_2.showBlockingProgress(this)
            } else {
                a1_2.hideBlockingProgress(this)
            }
        }
    }
}
