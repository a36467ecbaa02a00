/*
 * Reports 2 to the popup dialog's click listener, then dismisses the dialog.
 */
package app.dialog3

class SecondaryAction(private val root: PopupInfoDialog): Function0<Unit> {
    override fun invoke() {
        root.onButtonClickListener?.invoke(2)
        root.dismiss()
    }}
