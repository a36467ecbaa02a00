/*
 * Takes the subscription's Disposable, ignores it, and calls showNoConnection on the support view
 * model.
 */
package app.profile3

import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel
import io.reactivex.rxjava3.disposables.Disposable

class ProfileSupportEventHandler(
	private val viewModel: ProfileSupportViewModel
) : (Disposable) -> Unit {

	override fun invoke(event: Disposable) {
		viewModel.showNoConnection()
	}
}
