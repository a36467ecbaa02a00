package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import extensions.viewLifecycle
import kotlinx.coroutines.flow.filter

class ObserveLoginStateLambda(private val fragment: MainLoginFragment) {

    // Finishes the login once the state turns true while the view is resumed.
    suspend operator fun invoke() {
        // Only true values pass, and collection pauses below RESUMED, so finishLogin runs each
        // time a true value arrives while resumed.
        fragment.viewModel.loadingState.filter { it }
            .flowWithLifecycle(fragment.viewLifecycle(), Lifecycle.State.RESUMED)
            .collect{ _ ->
                fragment.finishLogin()
            }
    }

}
