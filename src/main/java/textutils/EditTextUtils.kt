package textutils

import android.widget.EditText

object EditTextUtils {

    /** Empties the field; a field that is already empty is left untouched. */
    @JvmStatic
    fun clear(editText: EditText) {
        if (!editText.text.isNullOrEmpty()) editText.text?.clear()
    }
}
