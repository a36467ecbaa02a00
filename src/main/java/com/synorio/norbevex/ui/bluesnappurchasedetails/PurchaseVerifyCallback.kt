package com.synorio.norbevex.ui.bluesnappurchasedetails

import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.services.FenviviaServiceCallback
import common.util.FormatUtils

internal class PurchaseVerifyCallback(
    private val viewModel: PurchaseDetailsViewModel,
    private val currencyCode: String
) : FenviviaServiceCallback {

    override fun onSuccess() {
        viewModel.sdkRequest = SdkRequest(viewModel.price, currencyCode)
        viewModel.sdkRequest.verify()
        viewModel.sdkRequest.isBillingRequired = false
        viewModel.fenviviaService.sdkRequest = viewModel.sdkRequest

        viewModel.hideNoConnection()

        FormatUtils.formatInteger(viewModel.userModelPrefs.userLevel.value)
            ?.also { balance ->
                viewModel.emit(
                    actions = viewModel.pendingActions,
                    action = PurchaseDetailsAction.NavigateToEnterCard(balance)
                )
            }
    }

    override fun onFailure() = viewModel.hideNoConnection()
}
