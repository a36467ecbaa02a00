/*
 * Holds a flat set of app settings values, mostly numbers, flags and strings plus a few nested
 * models, as public mutable properties that callers assign and read directly. It implements
 * Parcelable, so instances can go wherever Android expects a parcel. A parcel round trip carries
 * only one int marker: writeToParcel writes it, and ParcelCreator reads it and returns a fresh
 * instance, so no property values cross the parcel.
 */
package com.synorio.norbevex.firebasesettings_api

import android.os.Parcel
import android.os.Parcelable

class SettingsFirebaseApiModel() : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsFirebaseApiModel> = ParcelCreator()
    }

    /**
     * Every setting starts as null, so readers must handle a missing value for each one.
     */
    var SESSION_LENGTH: Int? = null
    var KEYS_FTUE_FLOW: String? = null
    var INITIAL_BALANCE: Int? = null
    var FTUE_SELECT_PRIZE_DIRECTIVE_DISABLED: Boolean? = null
    var MAX_USERS_IN_QUEUE_FREE_POPUP: Int? = null
    var MAX_USERS_IN_QUEUE_VIP_POPUP: Int? = null
    var CLIENT_RASPBERRY_REQUESTS_TIMEOUT: Int? = null
    var FTUE_QUEUE_TOOLTIP_DURATION_SEC: Long? = null
    var MAX_DELAY_BETWEEN_MACHINE_REQUESTS_MS: Long? = null
    var EASTER_EGGS_ELIGIBLE_USERS: String? = null
    var LOBBY_UPDATE_TIME_MS: Long? = null
    var LIMITED_TIME_LAST_CHANCE_DURATION_SECONDS: Int? = null
    var LIMITED_STOCK_LAST_CHANCE_AMOUNT: Int? = null
    var PERSONAL_OFFER_ACTIVATION_MINUTES: Int? = null
    var EXCLUSIVE_PRIZE_TAG_FLOW: String? = null
    var TOURNAMENT_STATUS_UPDATE: Long? = null
    var REDIRECT_TO_FENVIVIA_PAYMENT_ANDROID: Boolean? = null
    var FREE_DELIVERY_MAX_CAP_DAYS: Int? = null
    var KEY_PRIZE_EXPIRATION_NOTIFICATION_PERIOD_MINUTES: Long? = null
    var DEMO_LOW_BALANCE_POPUP_REWARD_COINS_VALUE: Int? = null
    var DEMO_WINNERS_OFFER_COINS_RANGE: Int? = null
    var APP_ACTIVE_IN_BACKGROUND_SEC: Long? = null
    var SUBSCRIPTION_NORBEVEX_CLUB_POPUP_TIME_INTERVAL_MIN: Int? = null
    var MACHINE_GALLERY_PAGING_BATCH_SIZE: Int? = null
    var MACHINE_GALLERY_PAGING_BATCH_SIZE_MIN: Int? = null
    var TLPO_MIN_XP_LEVEL: Int? = null
    var TLPO_POPUP_DISPLAY_FREQUENCY_IN_MIN: Int? = null
    var FORCE_UPDATE_ANDROID_APP_VERSION: String? = null
    /**
     * This is the only property with a non-null default, 0.
     */
    var GOLDEN_ROUND_WIN_MINIMUM_COINS_AMOUNT: Int? = 0
    var SOFT_UPDATE_ANDROID_APP_VERSION: String? = null
    var DELETE_ACCOUNT_BUTTON_IS_HIDDEN: Boolean? = null
    var CHAT: ChatFirebaseApiModel? = null
    var DAILY_REWARD_DAYS_AMOUNT_FOR_SWITCH: Int? = null
    var SMARTLOOK_RECORDS_IS_ACTIVE_ANDROID: Boolean? = null
    var WIN_POPUP_CLAIM_BUTTON_VISIBILITY_PRIZE_COUNT: Int? = null
    var TCP_ONLY_COUNTRIES: Map<String, Boolean>? = null
    var APPSFLYER_DISABLED: Boolean? = null
    var BRAZE_DISABLED: Boolean? = null
    var DEMO_MODE_AD_VIDEO_BANNER: String? = null
    var EXCHANGE_ALL_PRIZES_MACHINE_POPUP_TIME_INTERVAL_SEC: Long? = null
    var RTSP_TRANSPORT_PROTOCOL: String? = null
    var PRIZE_INFO_IMAGES_AUTO_SCROLL_DELAY_MS: Long? = null
    var BANNER_AUTOSCROLL_DELAY_TIME_DEFAULT_MS: Long? = null
    var SPEED_TEST_WHEN_ENTER_MACHINE_IS_ON: Boolean? = null
    var OOC_USER_PROFITABILITY_COEFFICIENT: Double? = null
    var SKINS_MACHINE_SMOOTH_TRANSITION_ENABLED_ANDROID: Boolean? = null
    var PERSONAL_COUPON: PersonalCouponFirabaseApiModel? = null
    var SKIN_GENERAL_SETTINGS: SkinsGeneralSettings? = null
    var WEB_GAME_PROMOTION_URL: String? = null
    var ROLLING_OFFER_COOLDOWN_MINUTES: Int? = null
    var DAILY_FREE_ROUND_BANNER_COINS_AMOUNT: Int? = null
    var DAILY_FREE_ROUND_BANNER_COINS_AMOUNT_NON_PAYERS: Int? = null
    var GAME_RETRY_TIMEOUT: Long? = null

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant 1 is written, and flags is ignored, so none of the properties above
        // reach the parcel.
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<SettingsFirebaseApiModel> {
        override fun createFromParcel(source: Parcel): SettingsFirebaseApiModel {
            // This reads back the single int that writeToParcel wrote, keeping the parcel position
            // in step, but its value is never checked. The new instance has every property at its
            // default.
            source.readInt()
            return SettingsFirebaseApiModel()
        }

        override fun newArray(size: Int): Array<SettingsFirebaseApiModel?> {
            // The array has the requested size, and every slot is null.
            return arrayOfNulls(size)
        }
    }
}
