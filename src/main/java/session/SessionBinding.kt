package session

import app.ui.binding2.MachineScreenBinding2
import java.lang.ref.WeakReference

/**
 * Ties the machine screen's views to the session they show: the user's session token and a weak
 * reference to the screen binding, so holding it never keeps a destroyed view alive.
 */
class SessionBinding(
    val sessionToken: String,
    val bindingRef: WeakReference<MachineScreenBinding2>,
)
