/*
 * No-argument action that sends the support dialog to the FAQ fragment through
 * navigateCheckedDefault, passing the to_norbevexFaqFragment id wrapped in
 * ToSubscriptionInfoAction.
 */
package app.profile3

import app.debug.fragment.navigateCheckedDefault
import app.navigation.ToSubscriptionInfoAction
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog

class ProfileSupportNorbevexFaqAction(
	private val dialog: ProfileSupportDialog
) : () -> Unit {

	override fun invoke() {
		dialog.navigateCheckedDefault(ToSubscriptionInfoAction(ViewIds.to_norbevexFaqFragment))
	}
}
