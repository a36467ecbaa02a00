package onboarding

import app.dialog2.BaseDialogFragment

/** A full-screen dialog that asks to finish, rather than dismiss, when back is pressed. */
abstract class BaseBindingDialog<DIALOG_BINDING> : BaseDialogFragment<DIALOG_BINDING>() {

    /** The user asked to leave the dialog (back press). */
    abstract fun onFinishRequested()

    override fun onBackPressedDismiss() {
        onFinishRequested()
    }
}
