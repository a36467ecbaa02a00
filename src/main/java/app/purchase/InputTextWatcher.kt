package app.purchase

import android.text.Editable
import android.text.TextWatcher
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

// TextWatcher for a text input field.
// Updates view model with input text changes.
internal class InputTextWatcher(
    private val fragment: PurchaseDetailsFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only this callback is used, so the view model gets the full text on each change; a null
        // sequence becomes the text "null".
        fragment.viewModel.email = s.toString()
    }
}
