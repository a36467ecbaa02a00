package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * Adapts ProfileView.onFreeShippingClick to a Kotlin () -> Unit callback.
 */
class ProfileViewVoidLambda(
    private val view: ProfileView
) : () -> Unit {
    override fun invoke() {
        view.onFreeShippingClick()
    }
}
