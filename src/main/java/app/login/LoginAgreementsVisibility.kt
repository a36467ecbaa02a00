/*
 * Shows or hides the agreements checkbox tick from the Boolean given; false sets it GONE, so it
 * takes no layout space.
 */
package app.login

import androidx.core.view.isVisible
import app.ui.binding2.LoginBinding

class LoginAgreementsVisibility(private val binding: LoginBinding) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean): Unit {
        binding.loginAgreementsCheckboxTick.isVisible = visible
    }
}
