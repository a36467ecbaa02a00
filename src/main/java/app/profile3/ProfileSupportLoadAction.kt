/*
 * Fetches the contact support URL from the user repository: showNoConnection on subscribe,
 * hideNoConnection once it ends either way, then the URL goes to ProfileSupportReportUrlHandler
 * and errors to ProfileSupportExceptionHandler.
 */
package app.profile3

import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog

class ProfileSupportLoadAction(
	private val dialog: ProfileSupportDialog
) : () -> Unit {

	override fun invoke() {
		with(dialog.viewModelDelegate.value) {
			a1_2.addDisposable(
				userRepository
					.fetchContactSupportUrl(null)
					.doOnSubscribe { showNoConnection() }
					.doOnEvent { response, e -> ProfileSupportErrorHandler(this)(response, e) }
					.subscribe({ ProfileSupportReportUrlHandler(this)(it) }, { ProfileSupportExceptionHandler(this)(it) }),
				disposables
			)
		}
	}
}
