package com.synorio.norbevex.ui.lobby

import com.google.android.play.core.assetpacks.a1_2

class DialogDismissAction(private val fragment: LobbyFragment,private val callback:()->Unit):()->Unit {
    /**
     * The callback always runs first; the queue advances only when a1_2.isShowingDialog returns false.
     */
    override fun invoke() {
        callback.invoke()
        if (!a1_2.isShowingDialog(fragment)) {
            fragment.dialogQueue?.onDialogFinished(null)
        }
    }
}
