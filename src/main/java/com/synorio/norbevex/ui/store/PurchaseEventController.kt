package com.synorio.norbevex.ui.store

import android.os.Parcelable

import analytics.toAnalyticsId

import com.synorio.norbevex.store_api.StoreItemApiModel

import app.analytics2.AnalyticsEvents

import kotlinx.parcelize.Parcelize

import app.prefs.UserStore

class PurchaseEventController(
    val eventHandler: AnalyticsEvents,
    val userModelPrefs: UserStore
) {

    @Parcelize
    data class PurchaseEventParams(
        val lastStoreItemModel: StoreItemApiModel?,
        val purchasesCount: Int,
        val isVip: Boolean
    ) : Parcelable

    /**
     * Optional analytics fields default to empty strings rather than null; callers may still pass
     * null explicitly.
     */
    fun logPurchaseEvent(
        event: String,
        storeItem: StoreItemApiModel,
        logSource: String = "",
        isVipOnly: String? = "",
        promoId: String? = "",
        promoGroup: String? = "",
        screenTitleParam: String? = ""
    ) {
        // Argument order must match logGameEvent's parameters, with the item's analytics id second
        // and formatted price last.
        eventHandler.logGameEvent(
            event,
            storeItem.toAnalyticsId(),
            logSource,
            isVipOnly,
            promoId,
            promoGroup,
            screenTitleParam,
            storeItem.formattedPrice
        )
    }

}
