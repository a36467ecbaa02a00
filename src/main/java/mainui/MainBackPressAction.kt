/*
 * Action that sends a back press to the main activity when invoked.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainBackPressAction(private val activity: NorbevexMainActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
