/*
 * Opens email authentication gated on terms agreement. With no stored agreement, the age
 * restriction is shown; with agreement, it navigates with ToAuthWithEmailFragmentArgs, which carry
 * fromInsideApp.
 */
package app.login

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment

class ShowLoginDialog(val fragment: MainLoginFragment): Function0<Unit> {
    override fun invoke() {
        if (!fragment.viewModel.userModelPrefs.termsAgreed.get()) {
            fragment.viewModel.showAgeRestriction()
        } else {
            FragmentDebugUtils.navigateChecked(fragment, ToAuthWithEmailFragmentArgs(fragment.args.fromInsideApp))
        }
    }
}
