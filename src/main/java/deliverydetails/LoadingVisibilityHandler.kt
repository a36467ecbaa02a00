/*
 * Maps a loading flag onto the deliveryDetailsLoading view: true shows it, and false sets GONE so
 * it takes no layout space.
 */
package deliverydetails

import android.view.View
import app.ui.binding2.DeliveryDetailsBinding

class LoadingVisibilityHandler(
    private val binding: DeliveryDetailsBinding,
) : Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) = binding.deliveryDetailsLoading.run {
        this.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
