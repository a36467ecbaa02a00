/*
 * Closes the login screen by popping the fragment's back stack; if no nav controller is found, the
 * safe call makes this a no-op.
 */
package app.login

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment

class DismissLoginDialog(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke(): Unit {
        FragmentDebugUtils.findNavControllerSafely(fragment, false)?.popBackStack()
    }
}
