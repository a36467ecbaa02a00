/*
 * Reflects a loading flag on the fragment's binding, showing the loading view and disabling the
 * purchase button while loading.
 */
package app.purchase

import android.view.View
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

// Response handler for loading state changes.
// Updates loading indicator visibility.
internal class LoadingStateHandler(
    private val fragment: PurchaseDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Does nothing when the binding is null.
        fragment.binding?.let { binding ->
            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.purchaseButton.isEnabled = !isLoading
        }
    }
}
