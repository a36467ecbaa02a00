/*
 * Starts the StartFacebookLogin flow only when the stored termsAgreed flag is true; otherwise it
 * shows the age restriction. The flag is read on every call, so the current stored value decides.
 */
package app.login

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment

class NavigateAfterLogin(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke() {
        if (!fragment.viewModel.userModelPrefs.termsAgreed.get()) {
            fragment.viewModel.showAgeRestriction()
        } else {
            with(fragment.navigationViewModel){
                val fromInsideApp = fragment.args.fromInsideApp
                showNoConnection()
                // showNoConnection runs first, then the event carries fromInsideApp as
                // existingUser, with fromPromotion always false.
                updateValue(navigationChannel, NavigationEvent.StartFacebookLogin(existingUser = fromInsideApp, fromPromotion = false))
            }
        }
    }
}
