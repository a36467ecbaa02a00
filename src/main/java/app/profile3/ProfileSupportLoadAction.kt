package app.profile3

import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog

class ProfileSupportLoadAction(
	private val dialog: ProfileSupportDialog
) : () -> Unit {

	override fun invoke() {
		with(dialog.viewModelDelegate.value) {
			// The subscription is added to the view model's disposables so it ends with them; null
			// is passed as the only argument.
			userRepository
				.fetchContactSupportUrl(null)
				.doOnSubscribe(ProfileSupportEventHandler(this))
				.doOnEvent(ProfileSupportErrorHandler(this))
				.subscribeSingleWithError(
					ProfileSupportReportUrlHandler(this),
					handleThrowable = ProfileSupportExceptionHandler(this)
				)
				.let { a1_2.p(it, disposables) }
		}
	}
}
