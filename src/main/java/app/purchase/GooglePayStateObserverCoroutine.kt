/*
 * Shows or hides the Google Pay button from the view model's enabled flag, collecting only while
 * the lifecycle is at least STARTED; values that arrive while the binding is null are dropped.
 */
package app.purchase

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import scopes.CoroutineScopes

class GooglePayStateObserverCoroutine(private val fragment: PurchaseDetailsFragment) {
    suspend fun observe() {
        CoroutineScopes.lifecycleOwner(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.isGooglePayEnabled.collect { visible ->
                fragment.binding?.googlePayButton?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
