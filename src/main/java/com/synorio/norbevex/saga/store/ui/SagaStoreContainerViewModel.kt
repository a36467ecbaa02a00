/*
 * Runs the coin-purchase flow for the Saga store and shows a VIP welcome popup when the store
 * becomes visible again. buyCoins asks the repository whether purchasing is allowed. It then
 * either records selectedItem and posts a Purchase navigation, or shows the restricted-country
 * popup. updateVisibility reads that recorded item later, so the welcome popup depends on buyCoins
 * having succeeded first.
 */
package com.synorio.norbevex.saga.store.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import com.synorio.norbevex.saga.api.model.SagaStoreAPIItemModel
import core.ViewModelContext
import events.toEvent
import kotlinx.coroutines.launch
import mn.a0_2
import navigation.popupDialog
import popup.defaultPopup
import popup.popupButton
import popup.stringRes
import popupconfig.applyPopupButton
import app.prefs3.UserPreferences
import settings.FirebaseSettings
import storedata.AllowedCheckCall
import storedata.StoreRepository
import storeui.StoreEvent
import storeui.StoreItemIdMatcher
import storeui.StoreNavigation
import storeui.VipWelcomePopupAction
import app.user.api.UserDataSource as UserRepository
import util.Event

class SagaStoreContainerViewModel(
    ctx: ViewModelContext,
    userRepository: UserRepository,
    val storeRepository: StoreRepository
) : BaseViewModel(ctx, userRepository) {
    /**
     * This is set only by an allowed purchase in buyCoins and is not cleared in this class. Repeat
     * welcome popups are stopped by the VIP flag instead.
     */
    var selectedItem: SagaStoreAPIItemModel? = null
    val purchaseResult: LiveData<Event<StoreNavigation>> = MutableLiveData()
    val buyCoinsState: LiveData<Event<StoreEvent>> = MutableLiveData()
    val visibility: LiveData<Event<Boolean>> = MutableLiveData()

    fun buyCoins(storeItemId: String) {
        val item =
            storeRepository.storeItems.find(StoreItemIdMatcher(storeItemId)) ?: return
        scope().launch {
            showLoading()
            // The allowed-check result picks the branch below. Failures go to handleError.
            storeRepository.safeCall(AllowedCheckCall(null)).processResult({
                if (it.allowed) {
                    selectedItem = item
                    post(purchaseResult, Event(StoreNavigation.Purchase(item)))
                } else {
                    // If the settings have no popup under that key, a default-constructed model is
                    // shown instead.
                    val popup = FirebaseSettings.getPopup("restricted_country") ?: PopupFirebaseApiModel()
                    post(navigation, toEvent(popupDialog(popup)))
                }
            }, { handleError(it) })
        }
    }

    fun updateVisibility(visible: Boolean) {
        if (visible) {
            val item = selectedItem
            val showPopup = VipWelcomePopupAction(this)
            // Each call with a recorded item and a non-VIP user shows the popup. Setting the flag
            // just below makes later calls skip it.
            if (item != null && !UserPreferences.isVip) {
                UserPreferences.isVip = true
                val popup = defaultPopup("VIP_welcome_to_the_club_new")
                val button = popupButton("NO_ACTION", "green button.png")
                val buttonText = stringRes(R.string.popup_button_awesome)
                applyPopupButton(
                    button,
                    a0_2.v(Pair("en", buttonText)),
                    popup,
                    button,
                    R.drawable.vip_welcome_popup_background
                )
                showPopup.invoke(popup)
            }
        }
        // This is posted for both true and false, whether or not a popup was shown.
        post(visibility, Event(visible))
    }
}
