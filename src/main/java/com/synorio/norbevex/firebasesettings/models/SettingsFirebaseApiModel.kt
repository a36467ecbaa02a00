/*
 * Holds a flat set of nullable settings values, along with nested models for the personal coupon,
 * daily bonus, chat, inactivity timeouts and saga bonuses, and makes the holder Parcelable.
 * Callers set and read the public mutable properties directly, and nothing here fills or checks
 * them. Parcelling and unparcelling are paired through CREATOR: the write puts one int, and the
 * read consumes that int and returns a new instance.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class SettingsFirebaseApiModel : Parcelable {
    /**
     * Every property starts null and has no validation, so callers must handle null on every read.
     */
    var EMAIL_SUPPORT: String? = null

    var STORE_ITEM_NOT_ENOUGH_COINS_FREE: String? = null

    var STORE_ITEM_NOT_ENOUGH_COINS_VIP: String? = null

    var STORE_ITEM_NOT_ENOUGH_COINS_OTD: String? = null

    var STORE_ITEM_VIP_STATUS: String? = null

    var STORE_ITEM_PO_DAILY_LOW_BALANCE: String? = null

    var STORE_ITEM_PO_CLAIM_LOW_BALANCE: String? = null

    var WIN_POPUP_CLAIM_BUTTON_VISIBILITY_PRIZE_COUNT: Int? = null

    var PO_DAILY_LOW_BALANCE_THRESHOLD: Int? = null

    var PO_CLAIM_LOW_BALANCE_THRESHOLD: Int? = null

    var MAX_USERS_IN_QUEUE_FREE_POPUP: Int? = null

    var MAX_USERS_IN_QUEUE_VIP_POPUP: Int? = null

    var MAX_QUEUE_FOR_LOBBY_POSITION: Int? = null

    var LOBBY_UPDATE_TIME_MS: Long? = null

    var INITIAL_BALANCE: Int? = null

    var DELIVERY_DETAILS_WEEKS: Int? = null

    var SHIPPING_FEE: Int? = null

    var FACEBOOK_CONNECT_BONUS: Int? = null

    var PERSONAL_COUPON: PersonalCouponFirabaseApiModel? = null

    var SOFT_UPDATE_ANDROID_APP_VERSION: String? = null

    var FORCE_UPDATE_ANDROID_APP_VERSION: String? = null

    var DAILY_BONUS: DailyBonusFirebaseApiModel? = null

    var CHAT: ChatFirebaseApiModel? = null

    var SESSION_LENGTH: Int? = null

    var SAGA_VERSION: Int? = null

    var GAME_INACTIVITY_TIMEOUTS: GameInactivityTimeouts? = null

    var SAGA_NEXT_LEVEL_MAP_BLOCK_MS: Long? = null

    var SAGA_BONUSES: SagaBonuses? = null

    var BRAZE_DISABLED: Boolean? = null

    var APPSFLYER_DISABLED: Boolean? = null

    var FTUE_QUEUE_TOOLTIP_DURATION_SEC: Long? = null

    var APP_ACTIVE_IN_BACKGROUND_SEC: Long? = null

    var BANNER_AUTOSCROLL_DELAY_TIME_DEFAULT_MS: Long? = null

    var SUBSCRIPTION_NORBEVEX_CLUB_POPUP_TIME_INTERVAL_MIN: Int? = null

    /**
     * Both the map and each of its Boolean values may be null, so a lookup needs two null checks.
     */
    var TCP_ONLY_COUNTRIES: Map<String, Boolean?>? = null

    var TLPO_POPUP_DISPLAY_FREQUENCY_IN_MIN: Int? = null

    var PURCHASE_MOVEMENTS_TIMEOUT: Long? = null

    var GAME_RETRY_TIMEOUT: Long? = null

    var MAX_SESSION_LENGTH: Long? = null

    var RTSP_TRANSPORT_PROTOCOL: String? = null

    var RTSP_UDP_BUFFER_SIZE_ANDROID: Long? = null

    var PERSONAL_OFFER_ACTIVATION_MINUTES: Int? = null

    var ROLLING_OFFER_COOLDOWN_MINUTES: Int? = null

    var REDIRECT_TO_FENVIVIA_PAYMENT_ANDROID: Boolean? = null

    var MAX_DELAY_BETWEEN_MACHINE_REQUESTS_MS: Long? = null

    var MACHINE_GALLERY_PAGING_BATCH_SIZE: Int? = null

    var CLIENT_RASPBERRY_REQUESTS_TIMEOUT: Int? = null

    var EXCHANGE_ALL_PRIZES_MACHINE_POPUP_TIME_INTERVAL_SEC: Long? = null

    var EASTER_EGGS_ELIGIBLE_USERS: String? = null

    var TOURNAMENT_STATUS_UPDATE: Long? = null

    /**
     * Zero means no file descriptors are among the contents, which matches a write that puts only
     * an int.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this one int is written, and the flags argument is ignored, so no property values
        // go into the parcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsFirebaseApiModel> = object : Parcelable.Creator<SettingsFirebaseApiModel> {
            override fun createFromParcel(parcel: Parcel): SettingsFirebaseApiModel {
                // consumes the marker written by writeToParcel
                parcel.readInt()
                // The instance is built fresh, so every property, nested models included, comes
                // back null.
                return SettingsFirebaseApiModel()
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SettingsFirebaseApiModel?> = arrayOfNulls(size)
        }
    }
}
