/*
 * Adds a result callback to BaseDialogFragment and keeps show and dismiss from throwing after
 * state is saved. A back press goes through notifyDismissed, which dismisses and then reports
 * DialogResult.Success.
 */
package app.dialog2

import androidx.fragment.app.FragmentManager
import com.google.android.play.core.assetpacks.a1_2
import app.util.PairFactory

abstract class ResultDialogFragment<DIALOG_BINDING> : BaseDialogFragment<DIALOG_BINDING>() {
    var dismissCallback: (DialogResult) -> Unit = {}
    override fun onBackPressedDismiss() {
        notifyDismissed(this)
    }

    override fun dismiss() {
        // Dismisses only when added, with a context PairFactory accepts and a showing dialog;
        // disposables are handed to a1_2 in every case.
        if (isAdded) {
            if (PairFactory.isContextValid(requireContext()) && dialog?.isShowing == true) {
                super.dismissAllowingStateLoss()
            }
        }
        a1_2.disposeIfRunning(disposables)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            val ft = manager.beginTransaction()
            // Container id 0 adds the fragment without a host view, and any failure of the
            // transaction is swallowed.
            ft.add(DEFAULT_CODE, this, tag)
            ft.commitAllowingStateLoss()
        }.getOrElse {
            // the dialog is simply not shown when the transaction fails
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun notifyDismissed(dialog: ResultDialogFragment<*>) {
            dialog.dismiss()
            // The callback runs even when dismiss skipped the actual dismissal.
            dialog.dismissCallback(DialogResult.Success)
        }
    }
}
