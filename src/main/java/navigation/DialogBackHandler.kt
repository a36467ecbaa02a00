package navigation

/** A dialog that decides itself what the back button does: it dismisses in its own way. */
interface DialogBackHandler {
    fun onBackPressedDismiss()
}
