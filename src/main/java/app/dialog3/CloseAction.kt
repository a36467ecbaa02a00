/*
 * Reports result 3 to the info dialog's callback, then dismisses the dialog.
 */
package app.dialog3

class CloseAction(private val rootView: InfoDialogFragment): Function0<Unit> {
    override fun invoke() {
        rootView.resultCallback?.invoke(3)
        rootView.dismiss()
    }}
