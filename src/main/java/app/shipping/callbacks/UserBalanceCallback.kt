package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingViewModel

/**
 * Any user update triggers a rewards reload; the value (the combined user update) is ignored.
 */
class UserBalanceCallback(private val viewModel: ShippingViewModel) : (Any?) -> Any? {
	override fun invoke(user: Any?): Any? {
		return viewModel.userRepository.fetchUser()
	}
}
