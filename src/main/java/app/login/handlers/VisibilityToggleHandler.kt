package app.login.handlers

import android.view.View
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment

/** Shows or hides the progress view of the fragment's binding. */
class VisibilityToggleHandler(
    private val fragment: AuthWithEmailFragment,
) : (Any?) -> Unit {
    override fun invoke(visible: Any?) {
        // Anything other than a Boolean throws here; a null binding changes nothing.
        val v = visible as Boolean
        fragment.binding?.progress?.visibility = if (v) View.VISIBLE else View.GONE
    }
}
