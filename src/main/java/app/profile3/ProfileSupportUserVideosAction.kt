/*
 * No-argument action that navigates the support dialog to the user videos fragment through
 * navigateCheckedDefault, wrapping to_norbevexUserVideosFragment in ToSubscriptionInfoAction.
 */
package app.profile3

import app.debug.fragment.navigateCheckedDefault
import app.navigation.ToSubscriptionInfoAction
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog

class ProfileSupportUserVideosAction(
	private val dialog: ProfileSupportDialog
) : () -> Unit {

	override fun invoke() {
		dialog.navigateCheckedDefault(ToSubscriptionInfoAction(ViewIds.to_norbevexUserVideosFragment))
	}
}
