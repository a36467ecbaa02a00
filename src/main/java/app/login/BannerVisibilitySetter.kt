/*
 * Shows the login fragment's banner while loading and hides it otherwise; does nothing without a
 * binding.
 */
package app.login

import androidx.core.view.isVisible
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment

class BannerVisibilitySetter(private val fragment: MainLoginFragment) {
    operator fun invoke(isLoading: Boolean) {
        fragment.binding?.banner?.isVisible = isLoading
    }
}
