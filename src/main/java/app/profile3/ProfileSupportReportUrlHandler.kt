/*
 * Success callback for the support URL request: takes the url from the response and posts it as an
 * OnSupportUrlReceived event to the view model's eventFlow through updateValue.
 */
package app.profile3

import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel

class ProfileSupportReportUrlHandler(
	private val viewModel: ProfileSupportViewModel
) : (ContactSupportUrlResponse) -> Unit {

	override fun invoke(response: ContactSupportUrlResponse) {
		viewModel.updateValue(
			viewModel.eventFlow,
			ProfileSupportViewModel.ProfileSupportDialogEvents.OnSupportUrlReceived(response.url)
		)
	}
}
