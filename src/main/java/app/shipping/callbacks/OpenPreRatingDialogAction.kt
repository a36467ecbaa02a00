/*
 * A no-argument callback that moves the shipping screen to the pre-rating dialog. It navigates
 * through navigateSafely, using a directions object with no arguments.
 */
package app.shipping.callbacks

import app.debug.fragment.navigateSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingFragment
import androidx.navigation.ActionOnlyNavDirections

internal class OpenPreRatingDialogAction(private val fragment: ShippingFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_preRatingDialog))
  }
}
