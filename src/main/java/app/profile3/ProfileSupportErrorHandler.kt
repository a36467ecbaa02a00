package app.profile3

import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel

class ProfileSupportErrorHandler(
	private val viewModel: ProfileSupportViewModel
) : (ContactSupportUrlResponse?, Throwable?) -> Unit {

	// Runs on success and on error; only one of the two arguments is set.
	override fun invoke(response: ContactSupportUrlResponse?, e: Throwable?) {
		// Ending the indicator here covers both outcomes, so neither later handler needs to.
		viewModel.hideNoConnection()
	}
}
