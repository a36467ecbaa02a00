package onboarding

import app.dialog2.NavigationDialogFragment

/** A full-screen dialog that asks to finish, rather than dismiss, when back is pressed. */
abstract class BaseBindingDialog<DIALOG_BINDING> : NavigationDialogFragment<DIALOG_BINDING>() {

    /** The user asked to leave the dialog (back press). */
    abstract fun onFinishRequested()

    override fun onBackPressedDismiss() {
        onFinishRequested()
    }
}
