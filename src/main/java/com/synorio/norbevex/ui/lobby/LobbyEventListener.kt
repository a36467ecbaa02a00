/*
 * Implements the lobby callbacks by forwarding them to one `LobbyActivity`, to which it holds a
 * strong reference. Most calls delegate directly to activity methods. The personal offer path
 * builds a dialog whose option 2 starts a purchase. State for that path lives on the activity:
 * `personalOfferDialog` blocks duplicate dialogs, and `purchaseController` holds the current
 * purchase flow, which is cancelled before a new one replaces it.
 */
package com.synorio.norbevex.ui.lobby

import android.os.Bundle

import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import com.synorio.norbevex.model.api.store.StoreItemModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel

import shared.app.core.ui.lobby.LobbyCallbacks
import shared.app.core.ui.lobby.OnboardingClickHandler
import shared.app.core.ui.lobby.PurchaseFlow
import shared.app.core.ui.lobby.PurchaseHost
import shared.app.core.ui.lobby.PurchaseListener
import com.synorio.norbevex.util.dialogs.PersonalOfferDialog
import shared.app.core.dialogs.common.onboarding.OnboardingDialog
import shared.app.core.store.StoreManager

import java.lang.ref.WeakReference

class LobbyEventListener(private val activity: LobbyActivity) : LobbyCallbacks {

    override fun showOnboarding() {
        val onboardingDialog = with(LobbyActivity) {
            OnboardingDialog()
        }

        onboardingDialog.onClick = OnboardingClickHandler(activity)

        onboardingDialog.show(activity.supportFragmentManager, "OnBoardingDialog")
    }

    override fun showPersonalOffer(personalOffer: PersonalOfferModel) {
        // While an earlier offer dialog is still showing, a new offer is dropped rather than
        // stacked.
        if (activity.personalOfferDialog?.isShowing == true) {
            return
        }

        val personalOfferDialog = PersonalOfferDialog()
        val bundle = Bundle()
        // The offer travels as a Fragment argument, so the dialog can read it back after it is
        // recreated.
        bundle.putParcelable("PERSONAL_OFFER_MODEL_KEY", personalOffer)
        personalOfferDialog.arguments = bundle

        personalOfferDialog.onClick = { option ->
            when (option) {
                // Option 2 starts the purchase of the offered store item
                2 -> {
                    // If no store item matches the offer's id, choosing option 2 does nothing.
                    // Every other option is ignored.
                    StoreManager.findStoreItem(personalOffer.storeItemId)?.let {
                        // Cancelling the previous flow first means only one purchase stays tracked
                        // on the activity.
                        activity.purchaseController?.cancel()
                        // Weak references keep the purchase flow from holding the activity and its
                        // view model alive.
                        val purchaseFlow = PurchaseFlow(
                            WeakReference(activity),
                            WeakReference(activity.viewModel() as PurchaseHost)
                        )
                        activity.purchaseController = purchaseFlow
                        // Purchase outcomes are routed back through this callbacks object.
                        purchaseFlow.listener = PurchaseListener(this@LobbyEventListener)

                        purchaseFlow.start(it)
                    }
                }
            }
        }

        // Stored before showing so the guard at the top sees this dialog on the next call.
        activity.personalOfferDialog = personalOfferDialog
        activity.personalOfferDialog?.show(activity.supportFragmentManager, "PERSONAL_OFFER_TAG")
    }

    override fun showStoreItemDialog(
        storeItemModel: StoreItemModel,
        onClick: (Int, String?, StoreItemModel) -> Unit
    ) {
        activity.showStoreItemDialog(onClick, storeItemModel)
    }

    override fun openStoreItem(storeItemModel: StoreItemModel, source: String?) {
        activity.openStoreItem(storeItemModel, source)
    }

    override fun handleResult(session: String?, data: String?) {
        // When `findResult` returns null, nothing is passed to the activity.
        LobbyActivity.findResult(session, data)?.let { activity.handleResult(it) }
    }

    override fun refreshNavigator() {
        // The activity is refreshed first, then the lobby is shown.
        activity.refresh()
        activity.showLobby(true)
    }

    override fun refreshLobby() {
        activity.refreshLobby()
    }

    override fun showPopup(model: PopupModel?, onClick: (Int) -> Unit) {
        activity.showPopup(model, false, onClick)
    }
}
