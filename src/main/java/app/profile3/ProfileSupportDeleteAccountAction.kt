/*
 * No-argument action that navigates the support dialog to the toDeleteAccountDialog destination
 * through navigateCheckedDefault, wrapping that id in ToSubscriptionInfoAction.
 */
package app.profile3

import app.debug.fragment.navigateCheckedDefault
import app.navigation.ToSubscriptionInfoAction
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog

class ProfileSupportDeleteAccountAction(
	private val dialog: ProfileSupportDialog
) : () -> Unit {

	override fun invoke() {
		dialog.navigateCheckedDefault(ToSubscriptionInfoAction(ViewIds.toDeleteAccountDialog))
	}
}
