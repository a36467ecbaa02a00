/*
 * Calls the wrapped no-argument callback for every user model, null included, and ignores the
 * model itself.
 */
package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class UserCallbackLambda(private val callback: () -> Unit) : (UserApiModel?) -> Unit {
   override fun invoke(userModel: UserApiModel?) {
      callback()
   }
}
