package app.shipping.callbacks

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

/**
 * Any user update triggers a rewards reload; the user value is ignored.
 */
class UserBalanceCallback(private val viewModel: ShippingViewModel) : (UserApiModel) -> Any? {
	override fun invoke(user: UserApiModel): Any? {
		return viewModel.rewards.reload()
	}
}
