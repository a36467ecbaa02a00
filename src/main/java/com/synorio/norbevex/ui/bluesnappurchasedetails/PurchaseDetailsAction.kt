/*
 * Closed set of events that the purchase-details view model emits for its screen to act on,
 * covering navigation, dialogs, animations and purchase results. Objects carry no data, and each
 * data class carries the value its receiver needs, such as a URL, a balance string or a popup
 * model.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import app.dialog.LevelUpData
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

sealed class PurchaseDetailsAction {

    object Dismiss : PurchaseDetailsAction()

    data class NavigateToEnterCard(
        val balance: String
    ) : PurchaseDetailsAction()

    data class NavigateToWebview(val url: String) : PurchaseDetailsAction()

    data class ShowWelcomeToVipCLubDialog(
        val popupModel: PopupModel
    ) : PurchaseDetailsAction()

    data class ZenriRen(val onNext: () -> Unit) : PurchaseDetailsAction()


    data class StartCoinsAnimation(val levelUpData: LevelUpData) : PurchaseDetailsAction()

    /**
     * Callers that leave out becomeVip get false.
     */
    data class PurchaseSuccessful(val becomeVip: Boolean = false) : PurchaseDetailsAction()

    object NavigateBack : PurchaseDetailsAction()

    data class RedirectToShippingWithResult(
        val error: String? = null
    ) : PurchaseDetailsAction()
}
