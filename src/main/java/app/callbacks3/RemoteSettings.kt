/*
 * Turns a possibly null remote settings model into typed values, each falling back to a fixed
 * default when the model or its field is absent. All values are read once during construction into
 * vals, so changed settings need a new instance. Nested groups are unwrapped through safe calls:
 * the coupon becomes an IdPair and the skin options become SkinsSettings. A few fields are read in
 * init blocks and not stored.
 */
package app.callbacks3

import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
import util.MapUtils

class RemoteSettings(model: SettingsFirebaseApiModel?) {
    
    /**
     * A missing model and a missing field are treated alike: either one yields 0.
     */
    val sessionLength = model?.SESSION_LENGTH ?: 0
    val coupon = run {
        // A null model, a null PERSONAL_COUPON or a null field each give 0, so without remote data
        // the coupon is IdPair(0, 0, 0).
        val discountPercents = model?.PERSONAL_COUPON?.DISCOUNT_IN_PERCENTS ?: 0
        val award = model?.PERSONAL_COUPON?.AWARD ?: 0
        // Flag 0 keeps the order, with discount in first and award in second; for example, 15 and
        // 100 give first 15 and second 100.
        IdPair(discountPercents, award, 0)
    }
    
    /**
     * The paging batch size and its minimum default to 40 and 20 and are taken as given.
     */
    val machineGalleryBatchSize = model?.MACHINE_GALLERY_PAGING_BATCH_SIZE ?: 40
    val machineGalleryBatchSizeMin = model?.MACHINE_GALLERY_PAGING_BATCH_SIZE_MIN ?: 20
    
    val maxUsersInQueueFreePopup = model?.MAX_USERS_IN_QUEUE_FREE_POPUP ?: 3
    val maxUsersInQueueVipPopup = model?.MAX_USERS_IN_QUEUE_VIP_POPUP ?: 3
    
    val appActiveInBackgroundSec = model?.APP_ACTIVE_IN_BACKGROUND_SEC ?: 5L
    
    val chatMessageMinInterval = model?.CHAT?.messageMinInterval ?: 10000L
    
    val rtspTransportProtocol = model?.RTSP_TRANSPORT_PROTOCOL ?: ""
    
    val tcpOnlyCountries = model?.TCP_ONLY_COUNTRIES ?: MapUtils.emptyMap()
    
    val winPopupClaimButtonVisibilityPrizeCount = model?.WIN_POPUP_CLAIM_BUTTON_VISIBILITY_PRIZE_COUNT ?: 0
    
    val bannerAutoscrollDelayTimeDefaultMs = model?.BANNER_AUTOSCROLL_DELAY_TIME_DEFAULT_MS ?: 5000L
    
    /**
     * The remote value is widened with toLong; when it is absent, the value is 180 minutes.
     */
    val tlpoPopupDisplayFrequencyInMin = model?.TLPO_POPUP_DISPLAY_FREQUENCY_IN_MIN?.toLong() ?: 180L
    
    val personalOfferActivationMinutes = model?.PERSONAL_OFFER_ACTIVATION_MINUTES?.toLong() ?: 180L
    
    /**
     * Read from the ROLLING_OFFER_COOLDOWN_MINUTES field, with the same 180-minute default.
     */
    val jalmeMexCooldownMinutes = model?.ROLLING_OFFER_COOLDOWN_MINUTES?.toLong() ?: 180L
    
    val tournamentStatusUpdate = model?.TOURNAMENT_STATUS_UPDATE ?: 5000L
    
    val lobbyUpdateTimeMs = model?.LOBBY_UPDATE_TIME_MS ?: 5000L
    
    val gameRetryTimeout = model?.GAME_RETRY_TIMEOUT ?: 10000L
    
    val maxDelayBetweenMachineRequestsMs = model?.MAX_DELAY_BETWEEN_MACHINE_REQUESTS_MS ?: 250L
    
    // Read, but the value is not kept
    init {
        // Initializers and init blocks run in declaration order, so this read happens after
        // maxDelayBetweenMachineRequestsMs is set.
        model?.FTUE_QUEUE_TOOLTIP_DURATION_SEC
    }
    
    val softUpdateAndroidAppVersion = model?.SOFT_UPDATE_ANDROID_APP_VERSION ?: ""
    val forceUpdateAndroidAppVersion = model?.FORCE_UPDATE_ANDROID_APP_VERSION ?: ""
    
    val exchangeAllPrizesMachinePopupTimeIntervalSec = model?.EXCHANGE_ALL_PRIZES_MACHINE_POPUP_TIME_INTERVAL_SEC ?: 30000L
    
    val subscriptionClubPopupTimeIntervalMin = model?.SUBSCRIPTION_NORBEVEX_CLUB_POPUP_TIME_INTERVAL_MIN?.toLong() ?: 180L
    
    val bradeRaWinMinimumCoinsAmount = model?.GOLDEN_ROUND_WIN_MINIMUM_COINS_AMOUNT ?: 0
    
    val exclusivePrizeTagFlow = model?.EXCLUSIVE_PRIZE_TAG_FLOW ?: ""
    
    val limitedStockLastChanceAmount = model?.LIMITED_STOCK_LAST_CHANCE_AMOUNT ?: 0
    val limitedTimeLastChanceDurationSeconds = model?.LIMITED_TIME_LAST_CHANCE_DURATION_SECONDS?.toLong() ?: 0L

    /**
     * No default: stays null when the model or KEYS_FTUE_FLOW is missing.
     */
    val garteRiaFlow = model?.KEYS_FTUE_FLOW

    /**
     * Built even for a null model, so SkinsSettings applies its own defaults.
     */
    val skinsSettings = SkinsSettings(model?.SKIN_GENERAL_SETTINGS)

    val skinsMachineSmoothTransitionEnabledAndroid = model?.SKINS_MACHINE_SMOOTH_TRANSITION_ENABLED_ANDROID ?: false

    init {
        model?.TLPO_MIN_XP_LEVEL
    }

    val userProfitabilityCoefficient = model?.OOC_USER_PROFITABILITY_COEFFICIENT ?: 0.0

    val prizeExpirationNotificationPeriodMinutes = model?.KEY_PRIZE_EXPIRATION_NOTIFICATION_PERIOD_MINUTES ?: 0L

    val deleteAccountButtonIsHidden = model?.DELETE_ACCOUNT_BUTTON_IS_HIDDEN ?: false

    val freeDeliveryMaxCapDays = model?.FREE_DELIVERY_MAX_CAP_DAYS ?: 0

    val dailyFreeRoundBannerCoinsAmount = model?.DAILY_FREE_ROUND_BANNER_COINS_AMOUNT ?: 0

    val dailyFreeRoundBannerCoinsAmountNonPayers = model?.DAILY_FREE_ROUND_BANNER_COINS_AMOUNT_NON_PAYERS ?: 0

    /**
     * Kept nullable like garteRiaFlow, with no fallback.
     */
    val demoModeAdVideoBanner = model?.DEMO_MODE_AD_VIDEO_BANNER

    val dailyRewardDaysAmountForSwitch = model?.DAILY_REWARD_DAYS_AMOUNT_FOR_SWITCH ?: 7
    val prizeInfoImagesAutoScrollDelayMs = model?.PRIZE_INFO_IMAGES_AUTO_SCROLL_DELAY_MS ?: 5000L
    val demoLowBalancePopupRewardCoinsValue = model?.DEMO_LOW_BALANCE_POPUP_REWARD_COINS_VALUE ?: 0
    /** How far below a machine's cost the coins may be for a demo session to end in the winners offer. */
    val demoWinnersOfferCoinsRange = model?.DEMO_WINNERS_OFFER_COINS_RANGE ?: 0

    val ftueSelectPrizeDirectiveDisabled = model?.FTUE_SELECT_PRIZE_DIRECTIVE_DISABLED ?: false

    val webGamePromotionUrl = model?.WEB_GAME_PROMOTION_URL ?: ""

    init {
        model?.SPEED_TEST_WHEN_ENTER_MACHINE_IS_ON
    }

    /**
     * False unless the model sets it to true.
     */
    val smartlookRecordsIsActiveAndroid = model?.SMARTLOOK_RECORDS_IS_ACTIVE_ANDROID ?: false

}
