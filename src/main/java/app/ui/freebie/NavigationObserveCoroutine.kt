/*
 * Collects the view model's navigation events through NavigationCollector. Upstream collection is
 * active only while the fragment lifecycle is at least RESUMED.
 */
package app.ui.freebie

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import scopes.CoroutineScopes

suspend fun observeNavigation(fragment: FreebieFragment) {
    fragment.viewModel.navigationEvents
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
        .collect(NavigationCollector(fragment))
}
