/*
 * Resets the consent preferences when the user model's isOptedOut is exactly true, then
 * initializes analytics and returns true in every case.
 */
package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.main.SplashScreenViewModel

class UserOptOutHandler(private val viewModel: SplashScreenViewModel) : (UserApiModel) -> Boolean {
   override fun invoke(userModel: UserApiModel): Boolean {
      val optedOut = userModel.isOptedOut
      // Null counts as not opted out, the same as false.
      val shouldOptOut = java.lang.Boolean.valueOf(optedOut == true || false).booleanValue()
      if (shouldOptOut) {
         viewModel.consentPrefs.reset()
      }
      viewModel.analytics.initialize()
      return true
   }
}
