package com.synorio.norbevex.ui.store

import android.os.Parcelable

import analytics.toAnalyticsId

import com.synorio.norbevex.store_api.StoreItemApiModel

import app.analytics2.AnalyticsEvents

import kotlinx.parcelize.Parcelize

import app.prefs.UserStore
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger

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
            isVipOnly.orEmpty(),
            promoId.orEmpty(),
            promoGroup.orEmpty(),
            screenTitleParam.orEmpty(),
            storeItem.getFormattedPrice()
        )
    }

    /**
     * Logs a finished purchase and ends it: a user who was not VIP before becomes one (activate),
     * a VIP user's purchase ends without it (decline).
     */
    fun handlePurchaseEvents(
        params: PurchaseEventParams,
        trigger: TimeLimitedPersonalOfferTrigger?,
        onActivate: () -> Unit,
        onDecline: () -> Unit,
        screenTitle: () -> CharSequence,
        source: () -> String,
        bradeRaIndex: Int,
        isBradeRa: Boolean,
        ralneZaReason: String?
    ) {
        params.lastStoreItemModel?.let { item ->
            logPurchaseEvent(
                "purchase_success",
                item,
                source(),
                params.isVip.toString(),
                trigger?.eventName,
                if (isBradeRa) bradeRaIndex.toString() else ralneZaReason,
                screenTitle().toString()
            )
        }
        if (!params.isVip) onActivate() else onDecline()
    }

}
