/*
 * Mirrors the other login gate but emits StartGoogleLogin: without stored terms agreement it shows
 * the age restriction, otherwise it navigates.
 */
package app.login

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment

class NavigateAfterLoginAlt(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke() {
        if (!fragment.viewModel.userModelPrefs.termsAgreed.get()) {
            fragment.viewModel.showAgeRestriction()
        } else {
            with(fragment.navigationViewModel){
                val fromInsideApp = fragment.args.fromInsideApp
                showNoConnection()
                // showNoConnection runs before this event is posted; fromInsideApp becomes
                // existingUser, and fromPromotion is always false.
                updateValue(navigationChannel, NavigationEvent.StartGoogleLogin(existingUser = fromInsideApp, fromPromotion = false))
            }
        }
    }
}
