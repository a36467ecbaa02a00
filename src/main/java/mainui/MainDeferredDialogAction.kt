/*
 * Action bound to one toolbar animation state; invoking it hands that state's onComplete to the
 * activity's runAndRefresh.
 */
package mainui

import app.norbevex.viewmodel.ToolbarAnimationData
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainDeferredDialogAction(
    private val activity: NorbevexMainActivity,
    private val state: ToolbarAnimationData
) : () -> Unit {
    override fun invoke() {
        activity.runAndRefresh(state.onComplete)
    }
}
