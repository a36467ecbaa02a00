/*
 * Stores the given region code as the user's country code, saving an empty string when it is null.
 */
package mainui

import com.synorio.norbevex.ui.main.SplashScreenViewModel

class SplashMessageSetter(private val viewModel: SplashScreenViewModel) : (String?) -> Unit {
   override fun invoke(regionCode: String?) {
      viewModel.userModelPrefs.countryCode = regionCode ?: ""
   }
}
