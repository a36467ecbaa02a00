/*
 * Collects the view model's navigation actions in the developer menu fragment and shows country
 * callback messages as short toasts. The function suspends while collection runs, and the class
 * wraps it as a suspend block that ignores its scope.
 */
package app.developer

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.synorio.norbevex.ui.developer.developermenu.DevMenuNavigation
import scopes.CoroutineScopes

suspend fun navigationObserverCoroutine(fragment: NorbevexDeveloperMenuFragment) {
    // Collection runs only while the view lifecycle is at least RESUMED, and is cancelled when it
    // drops below that.
    fragment.viewModel.navigation
        .flowWithLifecycle(CoroutineScopes.viewLifecycle(fragment), Lifecycle.State.RESUMED)
        .collect {
            // Only CountryCallback shows anything, and every other action is ignored.
            when (it) {
                is DevMenuNavigation.CountryCallback -> {
                    Toast.makeText(fragment.requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
}

/**
 * [navigationObserverCoroutine] as a launchable block; the continuation argument is unused
 * (always null from the caller).
 */
class NavigationObserverCoroutine(
    private val fragment: NorbevexDeveloperMenuFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        navigationObserverCoroutine(fragment)
    }
}
