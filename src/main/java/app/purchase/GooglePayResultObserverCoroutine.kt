/*
 * Collects Google Pay results from the view model while the fragment's lifecycle is at least
 * STARTED, and starts collecting again each time the lifecycle returns to that state. Every error
 * stops processing first. An error that Google Play services can resolve is passed to the
 * fragment's launcher so the user can resolve it. Any other error switches to the general error
 * state and shows the general checkout error popup, while Idle is ignored.
 */
package app.purchase

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.google.android.gms.common.api.ResolvableApiException
import scopes.CoroutineScopes
import app.result.UiResult
import popup.PopupProvider

class GooglePayResultObserverCoroutine(private val fragment: PurchaseDetailsFragment) {
    suspend fun observe() {
        CoroutineScopes.lifecycleOwner(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.googlePayResult.collect { result ->
                when (result) {
                    is UiResult.Error -> {
                        fragment.viewModel.stopProcessing()
                        val e = result.throwable
                        if (e is ResolvableApiException) {
                            // The pending intent from the exception is wrapped in an
                            // IntentSenderRequest, which is the input type the launcher accepts.
                            val req = IntentSenderRequest.Builder(e.resolution.intentSender).build()
                            fragment.googlePayLauncher.launch(req)
                        } else {
                            fragment.viewModel.showGeneralErrorState()
                            fragment.showPopup(PopupProvider.getPopup("Checkout_general_error"))
                        }                    }
                    UiResult.Idle -> Unit
                }
            }
        }
    }
}
