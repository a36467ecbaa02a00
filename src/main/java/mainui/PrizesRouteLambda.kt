/*
 * Navigates to the prizes container destination with no navigation options, passing a bundle whose
 * fromClaim flag is false.
 */
package mainui

import android.os.Bundle
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class PrizesRouteLambda(private val activity: NorbevexMainActivity) : () -> Unit {
   override fun invoke() {
      val tag = NorbevexMainActivity.defaultFlag
      val navController = activity.navController
      val args = Bundle().apply { putBoolean("fromClaim", false) }
      navController.navigate(R.id.to_prizesContainerFragment, args, null)
   }
}
