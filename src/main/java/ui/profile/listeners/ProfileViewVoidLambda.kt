package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * Adapts ProfileView.onAction to a Kotlin () -> Unit callback.
 */
class ProfileViewVoidLambda(
    private val view: ProfileView
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        view.onAction()
    }
}
