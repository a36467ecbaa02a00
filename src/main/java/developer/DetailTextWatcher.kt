package developer

import android.text.Editable
import android.text.TextWatcher

/** A watcher that hands the edited text to [onText] once it has changed. */
abstract class DetailTextWatcher : TextWatcher {
    abstract fun onText(text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onText(s?.toString().orEmpty())
    }
}
