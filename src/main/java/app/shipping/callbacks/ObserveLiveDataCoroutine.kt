/*
 * Suspends while the fragment's view lifecycle is at least STARTED and collects prizesFlow into
 * ButtonEnabledCollector. The collection is cancelled when the view stops and restarted each time
 * it starts again.
 */
package app.shipping.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.shipping.ShippingFragment
import scopes.CoroutineScopes

internal suspend fun ShippingFragment.observeButtonState() {
    CoroutineScopes.getViewLifecycle(this).repeatOnLifecycle(Lifecycle.State.STARTED) {
        content
            .prizesFlow
            .collect(ButtonEnabledCollector(this@observeButtonState))
    }
}
