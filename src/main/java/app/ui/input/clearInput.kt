package app.ui.input

import android.widget.EditText

/** Empties the field and drops its focus, as a search box does when its search is reset. */
fun EditText.clearInput() {
    text?.clear()
    clearFocus()
}
