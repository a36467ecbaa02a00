/*
 * Handles the outcome of a service call. On success it builds a request from the view model's
 * price and the given currency code, stores that request on both the view model and the service,
 * and then emits navigation to card entry with the formatted balance. Both outcomes hide the
 * no-connection state.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.services.FenviviaServiceCallback
import common.util.FormatUtils

internal class PurchaseVerifyCallback(
    private val viewModel: PurchaseDetailsViewModel,
    private val currencyCode: String
) : FenviviaServiceCallback {

    override fun onSuccess() {
        val sdkRequest = SdkRequest(viewModel.price, currencyCode)
        viewModel.sdkRequest = sdkRequest
        sdkRequest.verify()
        sdkRequest.isBillingRequired = false
        viewModel.fenviviaService.sdkRequest = sdkRequest

        viewModel.hideNoConnection()

        // No navigation is emitted if formatting the balance returns null.
        FormatUtils.formatInteger(viewModel.userModelPrefs.balance.value)
            ?.also { balance ->
                viewModel.emit(
                    actions = viewModel.pendingActions,
                    action = PurchaseDetailsAction.NavigateToEnterCard(balance)
                )
            }
    }

    override fun onFailure() = viewModel.hideNoConnection()
}
