/*
 * Same overlay toggle as MainVisibilityUpdater: true makes loadingOverlay visible, false sets it
 * GONE so it takes no space.
 */
package mainui

import android.view.View
import com.synorio.norbevex.ui.main.NorbevexMainActivity

internal class SplashVisibilityUpdater(private val activity: NorbevexMainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val visible = p1 as Boolean
        activity.binding.loadingOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
