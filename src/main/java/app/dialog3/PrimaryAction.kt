/*
 * Reports 0 to the popup dialog's click listener, then dismisses the dialog.
 */
package app.dialog3

class PrimaryAction(private val root: PopupInfoDialog): Function0<Unit> {
    override fun invoke() {
        root.onButtonClickListener?.invoke(0)
        root.dismiss()
    }}
