/*
 * No-argument callback that runs NorbevexMainActivity.handleBackPress for the activity it was
 * built with.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainActivity

class ActivityRestartLambda(private val activity: NorbevexMainActivity) : () -> Unit {
   override fun invoke() {
      NorbevexMainActivity.handleBackPress(activity)
   }
}
