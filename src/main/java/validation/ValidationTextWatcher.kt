package validation

import android.text.Editable
import android.text.TextWatcher
import com.synorio.norbevex.util.view.edittext.ValidatedTextInputLayout

/**
 * Re-validates the field after each edit, showing errors as the user types; the empty check waits
 * for the submit (validate with immediately = true).
 */
class ValidationTextWatcher(private val layout: ValidatedTextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        layout.validate(false, false)
    }
}
