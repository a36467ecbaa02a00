package dialogs

import app.dialog2.NavigationDialogFragment

/**
 * A binding dialog whose back press counts as cancelling it, and which drops its binding through
 * [releaseBinding].
 */
abstract class BaseDialog<DIALOG_BINDING> : NavigationDialogFragment<DIALOG_BINDING>() {

    /** The user cancelled the dialog (back press). */
    abstract fun onDialogCancelled()

    /** Drops the view binding once the view is destroyed. */
    abstract fun releaseBinding()

    override fun onBackPressedDismiss() {
        onDialogCancelled()
    }

    override fun clearBinding() {
        releaseBinding()
    }
}
