/*
 * Passes any error to the support view model's processException; ProfileSupportLoadAction uses it
 * for errors.
 */
package app.profile3

import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel

class ProfileSupportExceptionHandler(
	private val viewModel: ProfileSupportViewModel
) : (Throwable) -> Unit {

	override fun invoke(e: Throwable) {
		viewModel.processException(e)
	}
}
