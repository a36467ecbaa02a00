/*
 * Forwards the show-logo flag to the boost XP view inside the adaptive view's binding.
 */
package app.xp

import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView

internal class LogoVisibilityAction(private val view: AdaptiveXpView) : Function1<Boolean, Unit> {
    override fun invoke(showLogo: Boolean) {
        view.binding.boostXpView.setLogoVisibility(showLogo)
    }
}
