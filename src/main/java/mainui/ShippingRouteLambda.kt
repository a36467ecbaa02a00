/*
 * Navigates to the shipping destination with no navigation options, passing arguments where
 * shippingAuthInitiationSuccessful is false.
 */
package mainui

import android.os.Bundle
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class ShippingRouteLambda(private val activity: NorbevexMainActivity) : () -> Unit {
   override fun invoke() {
      val tag = NorbevexMainActivity.defaultFlag
      val navController = activity.navController
      val args = Bundle().apply { putBoolean("shippingAuthInitiationSuccessful", false) }
      navController.navigate(R.id.to_shippingFragment, args, null)
   }
}
