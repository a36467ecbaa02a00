/*
 * Ties two view-model flows to the fragment's view lifecycle. Each true loading value pops the
 * back stack. An Idle side effect returns the screen to sign-in and shows the password_reset_link
 * snackbar. Both collectors are launched in the scope given to bind, and each runs only while the
 * view lifecycle is at least its own state.
 */
package app.login.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.norbevex.StringResources
import app.debug.fragment.findNavControllerSafely
import app.login.LoginSideEffect
import app.ui.util.showSnackbar
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import scopes.viewLifecycle

/** Collects the view model's loading state and navigation events for [AuthWithEmailFragment]. */
class BindLiveDataCoroutine(
    private val fragment: AuthWithEmailFragment,
) {
    fun bind(scope: CoroutineScope) {
        // Only true values pass the filter, and collection stops below RESUMED and restarts on
        // resume.
        scope.launch {
            fragment.viewModel
                .loadingState
                .filter { it }
                .flowWithLifecycle(
                    fragment.viewLifecycle(),
                    Lifecycle.State.RESUMED,
                ).collect {
                    fragment.findNavControllerSafely(false)?.popBackStack()
                }
        }
        scope.launch {
            fragment.viewModel.eventChannel
                .flowWithLifecycle(
                    fragment.viewLifecycle(),
                    Lifecycle.State.STARTED,
                ).collect { effect ->
                    if (effect == LoginSideEffect.Idle) {
                        // The type is set first so updateScreenLayout builds the sign-in layout;
                        // with no binding, the layout refresh and the snackbar are both skipped.
                        fragment.screenType = AuthWithEmailScreenType.SIGN_IN
                        fragment.binding?.let { fragment.updateScreenLayout(it) }
                        fragment.binding?.root?.let {
                            it.showSnackbar(StringResources.getString("password_reset_link"))
                        }
                    }
                }
        }
    }
}
