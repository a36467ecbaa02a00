package watchers

import databinding.BoundedMachineBinding
import java.lang.ref.WeakReference

/**
 * The watchers row of a bounded machine view: the signed-in user's session token and a weak
 * reference to the view's binding, so the helper never keeps a detached view alive.
 */
class WatchersPanelHelper(
    val sessionToken: String,
    val binding: WeakReference<BoundedMachineBinding>
)
