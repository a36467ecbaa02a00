/*
 * Turns app analytics calls into named events and routes each one to up to three trackers. Each
 * public method builds a parameter map from its arguments and from shared user and progress state,
 * looks the event up by name in EventRegistry, and returns without sending when the name is not
 * registered. Every send goes through sendEvent. It adds common user fields, drops the event if
 * any declared key is missing or null, keeps only the declared keys, and dispatches by the event's
 * type bits to the general, free-play and ads trackers held by eventRouter. Two timestamps, set by
 * logHeartbeat and logSessionStart, are later turned into gameplay and queue intervals by
 * setMachine.
 */
package app.analytics

import android.util.Log
import app.analytics2.AbTestAnalytics
import app.analytics2.ActionAnalytics
import app.analytics2.AnalyticsEvents
import app.analytics2.BonusAnalytics
import app.analytics2.CategoryLoadedAction
import app.analytics2.ClaimAnalytics
import app.analytics2.ErrorCategory
import app.analytics2.EventProps
import app.analytics2.LevelAnalytics
import app.analytics2.OfferAnalytics
import app.analytics2.PlayerAnalytics
import app.analytics2.PurchaseAnalytics
import app.analytics2.ReceivedPrizeAnalytics
import app.analytics2.SpinAnalytics
import app.analytics2.StoreItemAnalytics
import app.calls.StoreRepository
import app.norbevex.StringResources
import app.di.DependencyModule
import app.prefs.PrefsRegistry
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import app.stream.GameSessionManager
import app.stream.RtspErrorType
import app.time.TimeFormatter
import com.synorio.norbevex.R
import com.synorio.norbevex.analytics.api.MachineAnalytics
import com.synorio.norbevex.analytics.api.SessionInfoAnalytics
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.subscription.api.SubscriptionOfferType

/**
 * Implements AnalyticsEvents and listens to GameSessionManager. Apart from the two start
 * timestamps it keeps no state of its own, so every call reads balance, tier, level and token
 * values fresh from the injected stores at the moment it is made.
 */
class GameEventTracker(
    private val maxWinsLimiter: ProgressPrefs,
    private val progress: PrefsRegistry,
    private val userState: UserStore,
    private val eventRouter: EventDispatcher,
    private val sessionProvider: DependencyModule<StoreRepository>,
) : GameSessionManager.Listener, AnalyticsEvents {

    /**
     * Set by logHeartbeat and read by setMachine for the time_start_gameplay interval. It starts
     * at 0, so before the first stamp the computed interval equals the raw TimeFormatter.now()
     * value.
     */
    private var gameStartTime: Long = 0
    /**
     * Set by logSessionStart and read by setMachine for time_user_in_queue. Like gameStartTime it
     * is never cleared, so repeated setMachine calls all measure from the latest stamp.
     */
    private var queueStartTime: Long = 0

    init {
        // Adds this instance to GameSessionManager's shared listener list during construction.
        // This class never removes it, so every instance created stays registered.
        GameSessionManager.listeners.add(this)
    }

    /**
     * Only user_choose_package adds package fields; any other registered name is sent with user_id
     * alone. A null item on user_choose_package returns before sendEvent, so nothing is logged for
     * it.
     */
    override fun logStoreItemClick(eventName: String, item: StoreItemAnalytics?) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "user_choose_package" -> {
                item ?: return
                params["user_id"] = userState.sessionToken
                // Coins and position are sent as strings, so a 500-coin item in slot 2 goes out as
                // "500" and "2". Price, currency and colour are passed exactly as the item holds
                // them.
                params["package_coins"] = "${item.coins}"
                params["package_price"] = item.formattedPrice
                params["currency"] = item.currency
                params["package_position"] = "${item.position}"
                params["package_color"] = item.color
            }
        }
        sendEvent(event, params)
    }

    /**
     * Every branch starts from user_id, machine_id, prize_id and virtual_machine_id and then adds
     * name-specific fields; a name with no branch is sent with those four alone. The plain names
     * send numbers as strings, while the suffixed duplicates send raw values. For example,
     * coinsCost 50 becomes "50" for exp_won_pop but 50 for its suffixed twin.
     */
    override fun logStoreItemView(
        eventName: String,
        machineModel: MachineAnalytics,
        item: StoreItemAnalytics,
        gamesInRow: Int
    ) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = HashMap<String, Any?>()
        params.put("user_id", userState.sessionToken)
        params.put("machine_id", machineModel.machineId)
        params.put("prize_id", machineModel.prizeId)
        params.put("virtual_machine_id", machineModel.id)
        // These are read once, before the branch is chosen; coins and price are used only by the
        // not-enough-coins and buy branches, and winsLimiter only by the two maxed-win branches.
        val winsLimiter = maxWinsLimiter
        val coins = item.coins
        val price = item.formattedPrice
        when (eventName) {
            "exp_won_pop", "exp_play_now_animation" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                params.put("game_currency", machineModel.gameCurrency.c)
                // is_vip carries the string form of userState.progress.value, the same value
                // sendEvent writes as did_pay for events that get the common fields.
                params.put("is_vip", "${userState.progress.value}")
                params.put("user_tier", "${progress.userTier.value}")
                params.put("prize_tier", "${machineModel.prizeSkillTier}")
            }

            "exp_won_pop_BRAZE_DUPLICATION_HACK", "exp_play_now_animation_BRAZE_DUPLICATION_HACK" -> {
                // Same fields as the plain branch plus key_cost, but game_cost, user_tier and
                // prize_tier keep their original types instead of being turned into strings.
                params.put("game_cost", machineModel.coinsCost)
                params.put("is_vip", "${userState.progress.value}")
                params.put("user_tier", progress.userTier.value)
                params.put("prize_tier", machineModel.prizeSkillTier)
                params.put("key_cost", machineModel.keyCost)
                params.put("game_currency", machineModel.gameCurrency.c)
            }

            "exp_user_added_to_queue" -> {
                // queue_length is the machine model's queue value at the moment of the call, sent
                // as a string.
                params.put("queue_length", "${machineModel.queue}")
                params.put("is_vip", "${userState.progress.value}")
            }

            "exp_machine_loaded" -> params["is_vip"] = "${userState.progress.value}"
            "exp_lost_pop" -> {
                params["game_cost"] = "${machineModel.coinsCost}"
                params["game_currency"] = machineModel.gameCurrency.c
                params["is_vip"] = "${userState.progress.value}"
                params["user_tier"] = "${progress.userTier.value}"
                params["prize_tier"] = "${machineModel.prizeSkillTier}"
            }

            "exp_lost_pop_BRAZE_DUPLICATION_HACK" -> {
                // Mirrors the suffixed won-pop branch exactly, so both suffixed outcomes share one
                // parameter shape.
                params.put("game_cost", machineModel.coinsCost)
                params.put("is_vip", "${userState.progress.value}")
                params.put("user_tier", progress.userTier.value)
                params.put("prize_tier", machineModel.prizeSkillTier)
                params.put("key_cost", machineModel.keyCost)
                params.put("game_currency", machineModel.gameCurrency.c)
            }

            "exp_not_enough_coins_pop" -> {
                // The balance and the package figures come from different sources: the balance
                // from userState, coins and price from the item passed in.
                params["coins_balance"] = userState.balance.toString()
                params["package_price"] = price
                params["coins_amount"] = "$coins"
            }

            "user_retry_lost_pop" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                // games_in_row comes from the caller's argument, not from stored state, so the
                // caller must track the streak.
                params.put("games_in_row", "$gamesInRow")
            }

            "exp_social_won_game_pop" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                params.put("is_vip", "${userState.progress.value}")
            }

            "exp_user_maxed_win_on_Freeprize" -> {
                // The limit is added only when it is non-zero. With 0 the key is absent, and if
                // the registered event lists max_wins_per_prize, sendEvent drops the whole event.
                if (winsLimiter.maxWinsPerPrize != 0L) {
                    params.put("max_wins_per_prize", "${winsLimiter.maxWinsPerPrize}")
                }
            }

            "exp_user_maxed_win_on_VIPprize" -> {
                // Same rule as the free-prize branch: a zero limit leaves max_wins_per_prize out.
                if (winsLimiter.maxWinsPerPrize != 0L) {
                    params.put("max_wins_per_prize", "${winsLimiter.maxWinsPerPrize}")
                }
            }

            "user_click_play" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                params.put("is_vip", "${userState.progress.value}")
            }

            "user_play_again_won_pop" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                params.put("is_vip", "${userState.progress.value}")
                // Unlike user_retry_lost_pop, this branch sends is_vip alongside the caller's
                // games_in_row count.
                params.put("games_in_row", "$gamesInRow")
            }

            "user_claim_prize_won_pop" -> {
                params.put("is_vip", "${userState.progress.value}")
            }

            "user_click_right_arrow" -> {
                params.put("is_vip", "${userState.progress.value}")
            }

            "user_click_inward_arrow" -> {
                params.put("is_vip", "${userState.progress.value}")
            }

            "user_click_share_coins_machine_pop" -> {
                params.put("game_cost", "${machineModel.coinsCost}")
                params.put("is_vip", "${userState.progress.value}")
            }

            "add_to_cart" -> {
                params["is_vip"] = "${userState.progress.value}"
            }

            "user_dismiss_not_enough_coins_dp_pop" -> {
                params.put("coins_balance", userState.balance.toString())
            }

            "user_buy_on_not_enough_coins_dp_pop" -> {
                // Package coins and price come from the item passed in; the balance is read from
                // userState.
                params.put("coins_balance", userState.balance.toString())
                params["package_coins"] = "$coins"
                params["package_price"] = price
            }
        }
        sendEvent(event, params)
    }

    /**
     * Sends the four machine ids for any registered name. Only user_click_play_from_machine_info
     * also adds game_cost and is_vip.
     */
    override fun logMachineEvent(eventName: String, machineModel: MachineAnalytics) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>()
        params["user_id"] = userState.sessionToken
        params["prize_id"] = machineModel.prizeId
        params["machine_id"] = machineModel.machineId
        params["virtual_machine_id"] = machineModel.id
        when (eventName) {
            "user_click_play_from_machine_info" -> {
                params["game_cost"] = "${machineModel.coinsCost}"
                params["is_vip"] = "${userState.progress.value}"
            }
        }
        sendEvent(event, params)
    }

    /**
     * Emits tap_search_button with an empty map and flushes nothing. The event survives sendEvent
     * only if every key the registry lists for it is filled by sendEvent's common block, or if it
     * lists no keys.
     */
    override fun flushEvents() {
        val event = EventRegistry.getEvent("tap_search_button") ?: return
        sendEvent(event, hashMapOf())
    }

    /**
     * Any registered name is sent with an empty map, under the same key rule that sendEvent
     * applies to flushEvents.
     */
    override fun logPopup(eventName: String) {
        val event = EventRegistry.getEvent(eventName) ?: return
        sendEvent(event, hashMapOf())
    }

    /**
     * Uses the caller's userId rather than userState.sessionToken. The map is built before the
     * registry lookup, so for an unregistered event it is simply discarded.
     */
    override fun logAdImpression(errorCode: Int, userId: String, videoSource: String, errorDescription: String) {
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "video_source" to videoSource,
            "error_code" to errorCode,
            "error_description" to errorDescription
        )
        val event = EventRegistry.getEvent("iron_source_rewarded_video_error") ?: return
        sendEvent(event, params)
    }

    override fun logRevenue(adUnitName: String, adFormat: String, adSource: String, value: Double) {
        // Platform and currency are fixed strings; value is passed on as the caller's Double
        // without rounding or conversion.
        val params = hashMapOf<String, Any?>(
            "ad_platform" to "ironSource",
            "ad_unit_name" to adUnitName,
            "ad_format" to adFormat,
            "ad_source" to adSource,
            "value" to value,
            "currency" to "USD"
        )
        val event = EventRegistry.getEvent("ad_impression") ?: return
        sendEvent(event, params)
    }

    /**
     * A non-positive interval returns at once; for example, a start stamp later than now gives a
     * negative value and no event. For the two timing names, a null analytics also returns without
     * sending. Any other name is sent with user_id and time_interval only.
     */
    fun trackTimeInterval(eventName: String, intervalMillis: Long, analytics: MachineAnalytics?) {
        if (intervalMillis <= 0L) return
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>()
        params["user_id"] = userState.sessionToken
        // The interval is sent as a string, so 1500 ms becomes "1500".
        params["time_interval"] = "$intervalMillis"
        when (eventName) {
            "time_start_gameplay", "time_user_in_queue" -> {
                if (analytics == null) return
                params["machine_id"] = analytics.machineId
                params["virtual_machine_id"] = analytics.id
                params["is_vip"] = "${userState.progress.value}"
            }
        }
        sendEvent(event, params)
    }

    override fun logReward() {
        // A snapshot of balance, level and tier; level is taken from progress.blocked.value, as in
        // the other snapshot events here.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value
        )
        val event = EventRegistry.getEvent("max_balance_reached") ?: return
        sendEvent(event, params)
    }

    override fun logBackToLobbyWithoutClaim() {
        // Same snapshot shape as logReward, sent under back_to_lobby_didnt_claim.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value
        )
        val event = EventRegistry.getEvent("back_to_lobby_didnt_claim") ?: return
        sendEvent(event, params)
    }

    override fun logEventWithParams(cost: String, currency: String, props: EventProps) {
        // value is the caller's cost string, and makeover_basket is read from userState at call
        // time.
        val params = hashMapOf<String, Any?>(
            "value" to cost,
            "type" to props.type,
            "makeover_basket" to userState.makeoverBasket,
            "currency" to currency
        )
        val event = EventRegistry.getEvent("claim_skin") ?: return
        sendEvent(event, params)
    }

    /**
     * Two independent sends: the parameterless subscription event goes out whenever it is
     * registered, even if subscription_purchased is not.
     */
    override fun logTag(subscriptionStoreItemId: String) {
        val event = EventRegistry.getEvent("subscription")
        if (event != null) {
            sendEvent(event, hashMapOf())
        }
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "timestamp" to System.currentTimeMillis(),
            "subscription_store_item" to subscriptionStoreItemId
        )
        val event2 = EventRegistry.getEvent("subscription_purchased") ?: return
        sendEvent(event2, params)
    }

    override fun logBonus(bonus: BonusAnalytics, numberBefore: Int) {
        // purchase_number_before is the caller's count, passed unchanged as an Int.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "purchase_type" to bonus.type,
            "purchase_number_before" to numberBefore
        )
        val event = EventRegistry.getEvent("purchase_success") ?: return
        sendEvent(event, params)
    }

    /**
     * message is filed under a key chosen by eventName: coins_amount for exp_loyalty_bonus_pop and
     * error_text for exp_oops_went_wrong. Other names send user_id alone. If the registry lists
     * screen for the error event, a null screen makes sendEvent drop it.
     */
    override fun logPurchaseFailure(eventName: String, message: String, screen: String?) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "exp_loyalty_bonus_pop" -> params["coins_amount"] = message
            "exp_oops_went_wrong" -> {
                params["error_text"] = message
                params["screen"] = screen
            }
        }
        sendEvent(event, params)
    }

    override fun logEventCount(redeemValue: Int, exchangeSource: String) {
        // No user_id is added, so this event passes sendEvent only if its registered keys are
        // limited to these two or are filled by the common block.
        val params = hashMapOf<String, Any?>()
        params["redeem_value"] = redeemValue
        params["exchange_source"] = exchangeSource
        val event = EventRegistry.getEvent("user_exchange_prize_confirm_source") ?: return
        sendEvent(event, params)
    }

    override fun logPlayerAction(popup: PlayerAnalytics, action: ActionAnalytics) {
        // The popup click carries the same snapshot as logReward plus timestamp, popup_id and the
        // pressed button.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "popup_id" to popup.popupId,
            "button" to action.button
        )
        val event = EventRegistry.getEvent("popup_click") ?: return
        sendEvent(event, params)
    }

    override fun logPlayerEvent(popup: PlayerAnalytics) {
        // Same shape as logPlayerAction without the button, sent as popup_impression.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "popup_id" to popup.popupId
        )
        val event = EventRegistry.getEvent("popup_impression") ?: return
        sendEvent(event, params)
    }

    override fun logDuration(durationMs: Long) {
        // waiting_time is the caller's duration, sent as a Long without conversion.
        val event = EventRegistry.getEvent("user_lobby_waiting_for_machine") ?: return
        val params = hashMapOf<String, Any?>(
            "waiting_time" to durationMs
        )
        sendEvent(event, params)
    }

    override fun logScreen(prizeId: String) {
        // Same shape as logNotification, but sent as free_play_prize_lost instead of
        // free_play_prize_won.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "prize_id" to prizeId
        )
        val event = EventRegistry.getEvent("free_play_prize_lost") ?: return
        sendEvent(event, params)
    }

    /**
     * inapp_purchase_interaction_error sends user_id only. Every other name adds the package
     * fields when item is non-null, and sends user_id alone when item is null.
     */
    override fun logItemPurchase(eventName: String, item: StoreItemAnalytics?) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "inapp_purchase_interaction_error" -> {

            }

            else -> {
                if (item != null) {
                    params["package_coins"] = "${item.coins}"
                    params["package_price"] = item.formattedPrice
                    params["currency"] = item.currency
                    params["package_position"] = "${item.position}"
                    params["package_color"] = item.color
                }
            }
        }
        sendEvent(event, params)
    }

    override fun logScreenName(s: String) {
        // Sends the registration attribution event through trackAttribution first, so it goes out
        // even when sign_up is not registered.
        trackAttribution("af_complete_registration", s)
        val event = EventRegistry.getEvent("sign_up") ?: return
        // A LinkedHashMap is a HashMap, so this map fits sendEvent's parameter type.
        val params = linkedMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "sign_up_method" to s
        )
        sendEvent(event, params)
    }

    override fun logOffer(packagePrice: String, currency: String, offer: OfferAnalytics) {
        // The offer click carries the snapshot plus price, currency and the offer's button.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "package_price" to packagePrice,
            "currency" to currency,
            "button" to offer.button
        )
        val event = EventRegistry.getEvent("norbevex_unlimited_offer_click") ?: return
        sendEvent(event, params)
    }

    override fun logError(packagePrice: String, currency: String) {
        // Same as logOffer without a button, sent as the offer impression event.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "package_price" to packagePrice,
            "currency" to currency
        )
        val event = EventRegistry.getEvent("norbevex_unlimited_offer_impression") ?: return
        sendEvent(event, params)
    }

    override fun pauseSession() {
        // Only emits user_submit_delivery_details with user_id; it does not touch any tracker's
        // session state.
        val event = EventRegistry.getEvent("user_submit_delivery_details") ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        sendEvent(event, params)
    }

    override fun logMatchResult(rewardVideo: Boolean, eventName: String, keysOffer: Int, keysCostCoins: Int) {
        // The event name comes from the caller; the three key fields are passed through unchanged.
        val params = hashMapOf<String, Any?>(
            "keys_offer" to keysOffer,
            "keys_cost_coins" to keysCostCoins,
            "keys_cost_reward_video" to rewardVideo
        )
        val event = EventRegistry.getEvent(eventName) ?: return
        sendEvent(event, params)
    }

    /**
     * Four independent sends: each is skipped only when its own event is missing, so the later
     * ones still go out if af_purchase is not registered.
     */
    override fun logShippingPurchase(itemsBought: Int, formattedPrice: String) {
        // The revenue is the caller's formatted price string, with a fixed content id and
        // currency.
        val params = hashMapOf<String, Any?>(
            "af_revenue" to formattedPrice,
            "af_content_id" to "payment_for_shipping_content_id",
            "af_currency" to "USD"
        )
        val event = EventRegistry.getEvent("af_purchase")
        if (event != null) {
            sendEvent(event, params)
        }
        // The same params2 map goes to three sendEvent calls. The common fields sendEvent writes
        // into it on the first call stay for the next two, but each send keeps only its own
        // event's keys, and the prize_id rename happens on a copy.
        val params2 = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "timestamp" to TimeFormatter.now(),
            "items_bought" to itemsBought,
            "total_price_usd" to formattedPrice
        )
        val event2 = EventRegistry.getEvent("prize_delivery_purchase")
        if (event2 != null) {
            sendEvent(event2, params2)
        }
        val event3 = EventRegistry.getEvent("claim_with_fenvivia")
        if (event3 != null) {
            sendEvent(event3, params2)
        }
        val event4 = EventRegistry.getEvent("ship_prize_with_fenvivia")
        if (event4 != null) {
            sendEvent(event4, params2)
        }
    }

    override fun logFullPurchase(packageCoins: String, packagePrice: String, currency: String, spin: SpinAnalytics, level: LevelAnalytics) {
        // Same fields as logPurchaseEvent plus the level's button, sent as the click rather than
        // the impression.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "package_coins" to packageCoins,
            "package_price" to packagePrice,
            "currency" to currency,
            "source" to spin.source,
            "button" to level.button
        )
        val event = EventRegistry.getEvent("ooc_popup_click") ?: return
        sendEvent(event, params)
    }

    override fun setLevel(source: Int) {
        // source is sent as the raw Int; no user_id is added.
        val params = hashMapOf<String, Any?>(
            "source" to source
        )
        val event = EventRegistry.getEvent("ad_reward_custom") ?: return
        sendEvent(event, params)
    }

    /**
     * Every name gets did_pay and user_id. Only user_click_play_free_round adds free_play_type,
     * and only user_click_free_ticket_bottom_bar adds the round count as a string.
     */
    override fun logAchievement(rounds: Int, eventName: String, freePlayType: String) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("did_pay" to "${userState.progress.value}", "user_id" to userState.sessionToken)
        when (eventName) {
            "user_click_play_free_round" -> {
                params["free_play_type"] = freePlayType
            }

            "user_click_free_ticket_bottom_bar" -> {
                params["available_free_rounds"] = "$rounds"
            }
        }
        sendEvent(event, params)
    }

    override fun logTimedEvent(timestamp: Long, userId: String) {
        // Uses the caller's userId and timestamp rather than stored state.
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "timestamp" to timestamp
        )
        val event = EventRegistry.getEvent("delete_account_clicked") ?: return
        sendEvent(event, params)
    }

    override fun logTransaction(packagePrice: String, button: PurchaseAnalytics, prizeId: String) {
        // Currency is fixed to "USD" here, unlike logOffer, which takes it from the caller.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "package_price" to packagePrice,
            "currency" to "USD",
            "button" to button.button,
            "prize_id" to prizeId
        )
        val event = EventRegistry.getEvent("winners_offer_click") ?: return
        sendEvent(event, params)
    }

    /**
     * The event name is fixed, so the when always takes its single branch and both ids are always
     * added.
     */
    override fun logPlayerProperty(collectionId: String, prizeId: String) {
        val eventName = "exp_collect_prize_completed"
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "exp_collect_prize_completed" -> {
                params["collection_id"] = collectionId
                params["prize_id"] = prizeId
            }
        }
        sendEvent(event, params)
    }

    /**
     * Maps the enum ordinal of the argument to an event name: ordinals 3 and 6 are handled here,
     * 0, 1, 2, 4 and 5 in logTutorialStep, and any other ordinal returns without sending.
     * Reordering that enum's constants changes which event fires.
     */
    override fun logTutorialComplete(n: ClaimAnalytics) {
        val eventName = when (n.ordinal) {
            3 -> "af_initiated_checkout"
            6 -> "af_tutorial_completion"
            else -> null
        } ?: return
        val event = EventRegistry.getEvent(eventName)
        if (event != null) {
            sendEvent(event, hashMapOf<String, Any?>("user_id" to userState.sessionToken))
        }
    }

    override fun logTimeSpent(timestamp: Long) {
        // Only the caller's timestamp is sent; there is no user_id.
        val params = hashMapOf<String, Any?>("timestamp" to timestamp)
        val event = EventRegistry.getEvent("user_great_claw_impression") ?: return
        sendEvent(event, params)
    }

    /**
     * Camera side, machine id and url are read from GameSessionManager's shared state at call
     * time, so they describe whichever session is current when the error is reported. error.name
     * is the enum constant's name.
     */
    override fun trackRtspError(error: RtspErrorType, message: String) {
        val type = error.name
        val params = hashMapOf<String, Any?>()
        params["user_id"] = this.userState.sessionToken
        params["error"] = type
        params["error_text"] = message
        params["camera_position"] =
            StringResources.getString(if (GameSessionManager.isFrontCamera) R.string.game_front else R.string.game_side)
        params["machine_id"] = GameSessionManager.currentMachineId
        params["url"] = GameSessionManager.currentUrl
        val event = EventRegistry.getEvent("RTSP_ERROR") ?: return
        sendEvent(event, params)
    }

    /**
     * Both events are looked up before either is sent, so if the suffixed one is unregistered
     * neither goes out. The first map turns tiers and coins into strings, so 120 becomes "120";
     * the second keeps the raw values.
     */
    override fun logMachineState(coinsAmount: Int, machineModel: MachineAnalytics) {
        val event = EventRegistry.getEvent("user_exchange_prize_confirm") ?: return
        val event2 = EventRegistry.getEvent("user_exchange_prize_confirm_BRAZE_DUPLICATION_HACK")
            ?: return
        val params = hashMapOf<String, Any?>()
        params["user_id"] = userState.sessionToken
        params["prize_tier"] = "${machineModel.prizeSkillTier}"
        params["user_tier"] = "${progress.userTier.value}"
        params["prize_id"] = machineModel.prizeId
        params["coins_amount"] = "$coinsAmount"
        sendEvent(event, params)
        val params2 = hashMapOf<String, Any?>()
        params2["user_id"] = userState.sessionToken
        params2["prize_tier"] = machineModel.prizeSkillTier
        params2["user_tier"] = progress.userTier.value
        params2["prize_id"] = machineModel.prizeId
        params2["coins_amount"] = coinsAmount
        sendEvent(event2, params2)
    }

    override fun logNotification(prizeId: String) {
        // Same shape as logScreen, sent as free_play_prize_won.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "prize_id" to prizeId
        )
        val event = EventRegistry.getEvent("free_play_prize_won") ?: return
        sendEvent(event, params)
    }

    /**
     * Same ordinal mapping approach as logTutorialComplete. These events carry an empty map, so
     * they pass sendEvent only if the common block or an empty key list covers them.
     */
    override fun logTutorialStep(n: ClaimAnalytics) {
        val eventName = when (n.ordinal) {
            0 -> "af_add_to_cart"
            1 -> "af_add_to_wishlist"
            2 -> "deposit_5"
            4 -> "af_achievement_unlocked"
            5 -> "af_level_achieved"
            else -> null
        } ?: return
        val event = EventRegistry.getEvent(eventName)
        if (event != null) {
            sendEvent(event, hashMapOf())
        }
    }

    override fun clearCache() {
        // Only emits free_play_balance_decreased with user_id; no cache is touched in this class.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken
        )
        val event = EventRegistry.getEvent("free_play_balance_decreased") ?: return
        sendEvent(event, params)
    }

    /**
     * A null prize is replaced by defaults so that no value is null: the suffixed name uses 0, ""
     * and 0, and the plain name uses empty strings. exp_claim_prize_completed adds only prize_id,
     * and other names send user_id alone.
     */
    override fun logPrizeReceived(eventName: String, prize: ReceivedPrizeAnalytics?) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = HashMap<String, Any?>()
        params["user_id"] = userState.sessionToken
        when (eventName) {
            "user_exchange_prize_confirm_BRAZE_DUPLICATION_HACK" -> {
                params.put("prize_tier", prize?.prizeSkillTier ?: 0)
                params.put("user_tier", progress.userTier.value)
                params.put("prize_id", prize?.prizeId ?: "")
                params.put("coins_amount", prize?.redeemValue ?: 0)
            }

            "user_exchange_prize_confirm" -> {
                params.put("prize_tier", prize?.prizeSkillTier?.toString() ?: "")
                params.put("user_tier", "${progress.userTier.value}")
                params.put("prize_id", prize?.prizeId ?: "")
                params.put("coins_amount", prize?.redeemValue?.toString() ?: "")
            }

            "exp_claim_prize_completed" -> {
                params.put("prize_id", prize?.prizeId ?: "")
            }
        }
        sendEvent(event, params)
    }

    override fun logDeepLink(tlpoTrigger: String) {
        // The trigger string is sent under "type"; no user_id is added.
        val params = hashMapOf<String, Any?>(
            "type" to tlpoTrigger
        )
        val event = EventRegistry.getEvent("exp_tlpo_purchase") ?: return
        sendEvent(event, params)
    }

    override fun logSignOut() {
        // A full profile snapshot sent as exp_lobby_entered; user_xp is read through
        // progress.userXp.get().
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "user_xp" to progress.userXp.get(),
            "user_level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "coins_balance" to userState.balance.value,
            "makeover_basket" to userState.makeoverBasket
        )
        val event = EventRegistry.getEvent("exp_lobby_entered") ?: return
        sendEvent(event, params)
    }

    override fun logSource(userId: String) {
        // Uses the caller's userId rather than the stored session token.
        val params = hashMapOf<String, Any?>(
            "user_id" to userId
        )
        val event = EventRegistry.getEvent("ooc_redirect_to_store") ?: return
        sendEvent(event, params)
    }

    /**
     * Sends nothing; it only flushes the free-play, ads and general trackers, in that order.
     */
    override fun startSession() {
        val router = eventRouter
        router.freePlayTracker.flush()
        router.adsTracker.flush()
        router.generalTracker.flush()
    }

    override fun logPurchaseEvent(packageCoins: String, packagePrice: String, currency: String, spin: SpinAnalytics) {
        // The impression counterpart of logFullPurchase, without the button field.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "package_coins" to packageCoins,
            "package_price" to packagePrice,
            "currency" to currency,
            "source" to spin.source
        )
        val event = EventRegistry.getEvent("ooc_popup_impression") ?: return
        sendEvent(event, params)
    }

    override fun logLatency(days: Long, hours: Long) {
        // days and hours are the caller's values, passed as Longs.
        val params = hashMapOf<String, Any?>(
            "days" to days,
            "hours" to hours
        )
        val event = EventRegistry.getEvent("user_great_claw_timer_updated") ?: return
        sendEvent(event, params)
    }

    /**
     * Only stamps queueStartTime. The queue interval is reported later, when setMachine runs.
     */
    override fun logSessionStart() {
        queueStartTime = TimeFormatter.now()
    }

    /**
     * The name picks which of the optional arguments are used; a name with no branch sends user_id
     * alone. Fields not used for the chosen name can be any string, because they never reach the
     * map.
     */
    override fun logGameEvent(
        eventName: String,
        item: StoreItemAnalytics,
        paymentMethod: String,
        couponType: String,
        couponName: String,
        discountGiven: String,
        errorText: String,
        price: String
    ) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "ecommerce_purchase" -> {
                params["package_coins"] = "${item.coins}"
                params["package_price"] = item.formattedPrice
                params["currency"] = item.currency
                params["package_position"] = "${item.position}"
                params["package_color"] = item.color
                params["payment_method"] = paymentMethod
                // The purchase count is read from userState at call time and sent as a string.
                params["count_of_purchases"] = "${userState.purchasesCount}"
                params["purchase_value"] = price
                params["package_id"] = item.itemId
            }

            "exp_coupon_code_success" -> {
                params["coupon_type"] = couponType
                params["coupon_name"] = couponName
                params["discount_given"] = discountGiven
            }

            "exp_coupon_code_fail" -> {
                params["coupon_name"] = couponName
                params["error_text"] = errorText
            }

            "exp_FTD", "exp_STD", "ttd" -> {
                params["coins_amount"] = "${item.coins}"
                params["package_price"] = item.formattedPrice
                // origin_screen is the cart_event_store string resource, so its value depends on
                // the device's locale resources.
                params["origin_screen"] = StringResources.getString(R.string.cart_event_store)
            }

            "af_purchase" -> {
                // The revenue is the item's formatted price, and the content id is the store item
                // id.
                params["af_revenue"] = item.formattedPrice
                params["af_content_id"] = item.itemId
                params["af_currency"] = item.currency
            }

            "user_click_confirm_purchase" -> {
                params["purchase_value"] = price
                params["coins_amount"] = "${item.coins}"
                params["count_of_purchases"] = "${userState.purchasesCount}"
                params["coins_balance"] = userState.balance.toString()
            }

            "user_click_continue_checkout" -> {
                params["payment_method"] = paymentMethod
                params["purchase_value"] = price
                params["count_of_purchases"] = "${userState.purchasesCount}"
                params["coins_amount"] = "${item.coins}"
                params["coins_balance"] = userState.balance.toString()
            }
        }
        sendEvent(event, params)
    }

    /**
     * The tier event is chosen from the current tier value: tiers 1 to 3 map to their own event,
     * and any other value sends none. The two exp_tier_achieved variants are still sent either
     * way.
     */
    override fun logQuit() {
        var event: AnalyticsEvent? = null
        when (progress.userTier.value) {
            1 -> event = EventRegistry.getEvent("tier_1_reached")
            2 -> event = EventRegistry.getEvent("tier_2_reached")
            3 -> event = EventRegistry.getEvent("tier_3_reached")
        }
        if (event != null) {
            sendEvent(event, hashMapOf())
        }
        // The plain variant sends every field as a string, so tier 2 is sent as "2".
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "Tier_reached" to "${progress.userTier.value}",
            "coins_balance" to "${userState.balance.value}",
            "user_level" to "${progress.blocked.value}",
            "user_xp" to "${progress.userXp.get()}"
        )
        val event2 = EventRegistry.getEvent("exp_tier_achieved")
        if (event2 != null) {
            sendEvent(event2, params)
        }
        // The suffixed variant keeps tier, balance and xp raw, but user_level is still a string.
        val params2 = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "Tier_reached" to progress.userTier.value,
            "coins_balance" to userState.balance.value,
            "user_level" to "${progress.blocked.value}",
            "user_xp" to progress.userXp.get()
        )
        val event3 = EventRegistry.getEvent("exp_tier_achieved_BRAZE_DUPLICATION_HACK")
        if (event3 != null) {
            sendEvent(event3, params2)
        }
    }

    override fun logSignIn() {
        // Only user_id is sent; the name is fixed to exp_daily_free_round_played.
        val event = EventRegistry.getEvent("exp_daily_free_round_played") ?: return
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken
        )
        sendEvent(event, params)
    }

    override fun logInviteFriendPromotion() {
        val event = EventRegistry.getEvent("user_click_invite_friend_promotion") ?: return
        // sharing_channel is always "Other" here; the caller cannot set it.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "sharing_channel" to "Other"
        )
        sendEvent(event, params)
    }

    override fun logLevelStart(source: Int, adId: String) {
        // The ad id and source come from the caller, together with the stored session token.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "ad_id" to adId,
            "source" to source
        )
        val event = EventRegistry.getEvent("ad_watched") ?: return
        sendEvent(event, params)
    }

    /**
     * The state is fixed to ONE_WEEK_DELIVERY, so the when always yields "weekly". Otherwise this
     * is identical to logCounter; both send store_shown.
     */
    override fun logRetry(source: Int) {
        val state = SubscriptionOfferType.ONE_WEEK_DELIVERY
        val subscriptionId = when (state) {
            SubscriptionOfferType.SUBSCRIPTION -> "norbevex club"
            else -> "weekly"
        }
        val params = hashMapOf<String, Any?>(
            "player_type" to userState.playerType.value,
            "subscription_type" to subscriptionId,
            "item_source" to source
        )
        val event = EventRegistry.getEvent("store_shown") ?: return
        sendEvent(event, params)
    }

    /**
     * The state is fixed to SUBSCRIPTION, so subscription_type is always "norbevex club" here.
     */
    override fun logCounter(source: Int) {
        val state = SubscriptionOfferType.SUBSCRIPTION
        val subscriptionId = when (state) {
            SubscriptionOfferType.SUBSCRIPTION -> "norbevex club"
            else -> "weekly"
        }
        val params = hashMapOf<String, Any?>(
            "player_type" to userState.playerType.value,
            "subscription_type" to subscriptionId,
            "item_source" to source
        )
        val event = EventRegistry.getEvent("store_shown") ?: return
        sendEvent(event, params)
    }

    override fun logRound(stage: Int, stagesRemaining: Int) {
        // No user_id is added; only the stage and the remaining count are sent.
        val params = hashMapOf<String, Any?>(
            "stage" to stage,
            "stages_remaining" to stagesRemaining
        )
        val event = EventRegistry.getEvent("user_reached_great_claw_stage") ?: return
        sendEvent(event, params)
    }

    override fun logSkip(itemId: String) {
        // The key is spelt "itemID", unlike the snake_case keys elsewhere, and it must match the
        // registry's key exactly.
        val params = hashMapOf<String, Any?>("itemID" to itemId)
        val event = EventRegistry.getEvent("tlpo_purchased") ?: return
        sendEvent(event, params)
    }

    override fun logTrigger(packageId: String) {
        // The package id comes from the caller, together with the stored session token.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "package_id" to packageId
        )
        val event = EventRegistry.getEvent("store_item_buy_clicked") ?: return
        sendEvent(event, params)
    }

    /**
     * Any registered name is sent with user_id. Only af_complete_registration adds the provider as
     * af_registration_method.
     */
    override fun trackAttribution(eventName: String, provider: String) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "af_complete_registration" -> {
                params["af_registration_method"] = provider
            }
        }
        sendEvent(event, params)
    }

    /**
     * enabled picks the camera label: true gives the game_front string resource and false gives
     * game_side. The event name is always user_switch_camera.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        val eventName = "user_switch_camera"
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>()
        params["user_id"] = userState.sessionToken
        when (eventName) {
            "user_switch_camera" -> {
                val x = if (enabled) R.string.game_front else R.string.game_side
                val cameraPosition = StringResources.getString(x)
                params["camera_position"] = cameraPosition
            }
        }
        sendEvent(event, params)
    }

    override fun setSessionInfo(analytics: SessionInfoAnalytics) {
        // Combines a profile snapshot with the finished game's result and costs; gameCurrency is
        // sent through its c field.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "user_xp" to progress.userXp.get(),
            "user_level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "coins_balance" to userState.balance.value,
            "result" to analytics.gameResult,
            "key_cost" to analytics.keysCost,
            "game_cost" to analytics.coinsCost,
            "game_currency" to analytics.gameCurrency.c
        )
        val event = EventRegistry.getEvent("exp_game_played") ?: return
        sendEvent(event, params)
    }

    /**
     * Reports both intervals with the same machine. If logHeartbeat or logSessionStart never ran,
     * the matching interval is computed from 0.
     */
    override fun setMachine(machineModel: MachineAnalytics) {
        trackTimeInterval("time_start_gameplay", TimeFormatter.now() - gameStartTime, machineModel)
        trackTimeInterval("time_user_in_queue", TimeFormatter.now() - queueStartTime, machineModel)
    }

    /**
     * Flushes the three trackers first, as startSession does, and then sends one event for each
     * assigned test.
     */
    override fun setAbTestingParams(abTestingParams: AbTestingParams) {
        val router = eventRouter
        router.freePlayTracker.flush()
        router.adsTracker.flush()
        router.generalTracker.flush()
        val abTestValues = mapOf(
            "ABTEST_ACHIEVEMENTS" to abTestingParams.ABTEST_ACHIEVEMENTS,
            "ABTEST_CLAIM_FLOW" to abTestingParams.ABTEST_CLAIM_FLOW,
            "ABTEST_COLLECTIONS_GGB_GROUP" to abTestingParams.ABTEST_COLLECTIONS_GGB_GROUP,
            "ABTEST_COLLECTIONS_SETTINGS" to abTestingParams.ABTEST_COLLECTIONS_SETTINGS,
            "ABTEST_DAILY_MISSION" to abTestingParams.ABTEST_DAILY_MISSION,
            "ABTEST_ECONOMY" to abTestingParams.ABTEST_ECONOMY,
            "ABTEST_FTUE_TUTORIAL" to abTestingParams.ABTEST_FTUE_TUTORIAL,
            "ABTEST_GIFT_BOX" to abTestingParams.ABTEST_GIFT_BOX,
            "ABTEST_INITIAL_BALANCE" to abTestingParams.ABTEST_INITIAL_BALANCE,
            "ABTEST_LOSSES_IN_A_ROW_VIP" to abTestingParams.ABTEST_LOSSES_IN_A_ROW_VIP,
            "ABTEST_NEW_DAILY_BONUS" to abTestingParams.ABTEST_NEW_DAILY_BONUS,
            "ABTEST_OPEN_SKILL_TIERS" to abTestingParams.ABTEST_OPEN_SKILL_TIERS,
            "ABTEST_PROGRESS_LEVEL" to abTestingParams.ABTEST_PROGRESS_LEVEL,
            "ABTEST_SKILL_LEVEL" to abTestingParams.ABTEST_SKILL_LEVEL,
            "ABTEST_SKILL_TIER" to abTestingParams.ABTEST_SKILL_TIER,
            "ABTEST_STORE" to abTestingParams.ABTEST_STORE,
            "ABTEST_SUBSCRIPTIONS" to abTestingParams.ABTEST_SUBSCRIPTIONS,
            "ABTEST_TICKETS" to abTestingParams.ABTEST_TICKETS,
            "ABTEST_WR" to abTestingParams.ABTEST_WR
        )
        // Each assigned test group is reported as its own event, e.g. "ABTEST_STORE_<group>"
        for ((key, value) in abTestValues) {
            // Null values are skipped, so a test with no assigned group produces no event.
            if (value != null) {
                val param = "${key}_$value"
                val params = hashMapOf<String, Any?>(
                    "user_id" to userState.sessionToken
                )
                // The event is built here instead of being looked up: type 0x2 sends it only to
                // the general tracker, and its only required key is user_id.
                val event = AnalyticsEvent(param, 0x2, setOf("user_id"))
                sendEvent(event, params)
            }
        }
    }

    override fun setDebugMode(balanceFull: Boolean) {
        // keys_balance is read from userState; balance_full comes from the caller.
        val params = hashMapOf<String, Any?>(
            "keys_balance" to userState.keysBalance,
            "balance_full" to balanceFull
        )
        val event = EventRegistry.getEvent("key_widget_click") ?: return
        sendEvent(event, params)
    }

    /**
     * Null ids become empty strings, so they never fail sendEvent's null check.
     */
    override fun logEventParam(campaignId: String?, leaderboardId: String?) {
        val eventName = "user_open_leaderboard"
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>()
        when (eventName) {
            "user_open_leaderboard" -> {
                params["campaign_id"] = campaignId ?: ""
                params["leaderboard_id"] = leaderboardId ?: ""
            }
        }
        sendEvent(event, params)
    }

    override fun setConsent(sounds: Boolean, music: Boolean) {
        // Every value, including the timestamp and both flags, is sent as a string, e.g. true
        // becomes "true".
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "timestamp" to "${TimeFormatter.now()}",
            "sounds" to "$sounds",
            "music" to "$music"
        )
        val event = EventRegistry.getEvent("sounds_toggle") ?: return
        sendEvent(event, params)
    }

    override fun logUserProperty(packagePrice: String, prizeId: String) {
        // Same shape as logTransaction without the button, sent as the impression.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "timestamp" to TimeFormatter.now(),
            "package_price" to packagePrice,
            "currency" to "USD",
            "prize_id" to prizeId
        )
        val event = EventRegistry.getEvent("winners_offer_impression") ?: return
        sendEvent(event, params)
    }

    override fun logSkinSelected(category: ErrorCategory, customMessage: String) {
        // category.category supplies the event text; the caller's message is sent unchanged.
        val event = EventRegistry.getEvent("tracked_network_call") ?: return
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "network_call_event" to category.category,
            "network_call_message" to customMessage
        )
        sendEvent(event, params)
    }

    override fun logSearch(searchQuery: String, searchType: String) {
        // The query and type are sent under "terms" and "click"; no user_id is added.
        val params = hashMapOf<String, Any?>(
            "terms" to searchQuery,
            "click" to searchType
        )
        val event = EventRegistry.getEvent("search_term") ?: return
        sendEvent(event, params)
    }

    override fun logAbTest(formattedPrice: String, source: AbTestAnalytics) {
        // No user_id is added. The tier is sent under user_skill_tier and the source under its
        // source field.
        val params = hashMapOf<String, Any?>(
            "user_skill_tier" to progress.userTier.value,
            "coins_balance" to userState.balance.value,
            "offer_price" to formattedPrice,
            "source" to source.source
        )
        val event = EventRegistry.getEvent("golden_round_impression") ?: return
        sendEvent(event, params)
    }

    override fun setLastSeen(timeDiff: Long) {
        // The caller's time difference is sent raw under the upper-case key TIME_DIFF.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "TIME_DIFF" to timeDiff
        )
        val event = EventRegistry.getEvent("DEVELOPMENT_TIME_DIFF_TOO_BIG") ?: return
        sendEvent(event, params)
    }

    override fun logLevelEnd(stage: Int) {
        // Only the stage number is sent, with no user_id.
        val params = hashMapOf<String, Any?>(
            "stage" to stage
        )
        val event = EventRegistry.getEvent("user_claimed_great_claw_stage") ?: return
        sendEvent(event, params)
    }

    /**
     * action may be null. If the registry lists it as a key, sendEvent then drops the event with a
     * warning.
     */
    override fun logUserAction(machineId: String, refundRequested: Boolean, action: String?, url: String, errorCode: String, errorMessage: String) {
        val event = EventRegistry.getEvent("doesntmove_network_error") ?: return
        val params = hashMapOf<String, Any?>()
        params["machine_id"] = machineId
        params["action"] = action
        params["url"] = url
        // The flag is sent as the string "true" or "false".
        params["refund_requested"] = "${refundRequested}"
        params["exception_group"] = errorCode
        params["exception_message"] = errorMessage
        sendEvent(event, params)
    }

    /**
     * Returns Unit when the event is registered and sendEvent was called, even if sendEvent then
     * dropped it, and null when the name is not registered.
     */
    override fun logFailure(message: String): Unit? {
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "error" to "WRONG_CURRENT_DESTINATION",
            "error_text" to message
        )
        val event = EventRegistry.getEvent("NAVIGATION_ERROR")
        return if (event != null) {
            sendEvent(event, params)
        } else {
            null
        }
    }

    override fun logWarning(gameSessionEventPhase: String) {
        // The phase string comes from the caller, together with the stored session token.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "game_session_phase" to gameSessionEventPhase
        )
        val event = EventRegistry.getEvent("user_left_app_while_in_game") ?: return
        sendEvent(event, params)
    }

    override fun logDailyMissionCompleted(missionId: String) {
        // The mission id is sent with a TimeFormatter timestamp and the session token.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "timestamp" to TimeFormatter.now(),
            "mission_id" to missionId
        )
        val event = EventRegistry.getEvent("daily_mission_completed") ?: return
        sendEvent(event, params)
    }

    /**
     * Emits watch_ad with an empty map; no session state changes here.
     */
    override fun endSession() {
        val event = EventRegistry.getEvent("watch_ad") ?: return
        sendEvent(event, hashMapOf())
    }

    /**
     * Emits finish_tutorial with an empty map; no session state changes here.
     */
    override fun resumeSession() {
        val event = EventRegistry.getEvent("finish_tutorial") ?: return
        sendEvent(event, hashMapOf())
    }

    /**
     * Only stamps gameStartTime, which setMachine later uses for the gameplay interval.
     */
    override fun logHeartbeat() {
        gameStartTime = TimeFormatter.now()
    }

    override fun logBuyCoinsMachineScreenClick() {
        val event = EventRegistry.getEvent("buycoins_machinescreen_click") ?: return
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken
        )
        sendEvent(event, params)
    }

    /**
     * Same coupon branches as logGameEvent, without the purchase fields; other names send user_id
     * alone.
     */
    override fun logSocial(eventName: String, couponType: String, couponName: String, discountGiven: String, errorText: String) {
        val event = EventRegistry.getEvent(eventName) ?: return
        val params = hashMapOf<String, Any?>("user_id" to userState.sessionToken)
        when (eventName) {
            "exp_coupon_code_success" -> {
                params["coupon_type"] = couponType
                params["coupon_name"] = couponName
                params["discount_given"] = discountGiven
            }

            "exp_coupon_code_fail" -> {
                params["coupon_name"] = couponName
                params["error_text"] = errorText
            }
        }
        sendEvent(event, params)
    }

    /**
     * Two independent sends: recharge_keys goes out whenever it is registered, even if
     * key_recharge is not.
     */
    override fun logDataType(coinAmount: Int, balanceFull: Boolean, action: CategoryLoadedAction) {
        val params = hashMapOf<String, Any?>(
            "coin_amount" to coinAmount,
            "keys_balance" to userState.keysBalance,
            "recharge_source" to action.source
        )
        val event = EventRegistry.getEvent("recharge_keys")
        if (event != null) {
            sendEvent(event, params)
        }

        val params2 = hashMapOf<String, Any?>(
            "keys_balance" to userState.keysBalance,
            "balance_full" to balanceFull,
            "amount" to coinAmount,
            "recharge_source" to action.source
        )
        val event2 = EventRegistry.getEvent("key_recharge") ?: return
        sendEvent(event2, params2)
    }

    /**
     * Flushes only the general tracker, unlike startSession, which flushes all three.
     */
    override fun trackSession() {
        eventRouter.generalTracker.flush()
    }

    /**
     * The map is filled before the registry lookup. exp_level_achieved gets the amount and level
     * as strings, exp_user_level_up gets a raw snapshot, and any other name gets an empty map.
     */
    override fun logSkillTier(amount: Int, level: Int, eventName: String) {
        val params = hashMapOf<String, Any?>()
        val isLevelAchieved = eventName == "exp_level_achieved"
        when {
            isLevelAchieved -> {
                params["user_id"] = userState.sessionToken
                params["amount"] = "$amount"
                params["level"] = "$level"
            }

            eventName == "exp_user_level_up" -> {
                params["user_id"] = userState.sessionToken
                params["user_xp"] = progress.userXp.get()
                params["user_level"] = progress.blocked.value
                params["user_tier"] = progress.userTier.value
                params["coins_balance"] = userState.balance.value
            }
        }
        val event = EventRegistry.getEvent(eventName) ?: return
        sendEvent(event, params)
    }

    override fun logSessionState(maxDay: Int, isRewardAvailable: Boolean) {
        // The calendar impression adds the reward flag and maximum day to the snapshot.
        val params = hashMapOf<String, Any?>(
            "user_id" to userState.sessionToken,
            "coins_balance" to userState.balance.value,
            "level" to progress.blocked.value,
            "user_tier" to progress.userTier.value,
            "is_reward_available_to_claim" to isRewardAvailable,
            "max_day" to maxDay
        )
        val event = EventRegistry.getEvent("reward_calendar_impression") ?: return
        sendEvent(event, params)
    }

    override fun logChallenge(skillTier: Int, segment: String, itemId: String, campaignId: String, tlpoTrigger: String) {
        // The skill tier is sent as a string; the other ids are passed exactly as the caller gives
        // them.
        val params = hashMapOf<String, Any?>(
            "user_skill_tier" to "$skillTier",
            "segment" to segment,
            "itemID" to itemId,
            "campaignID" to campaignId,
            "type" to tlpoTrigger
        )
        val event = EventRegistry.getEvent("exp_tlpo_popup_shown") ?: return
        sendEvent(event, params)
    }

    /**
     * The single exit point for every method above. It adds common user fields when the event's
     * key set contains all of EventParams.requiredKeys, checks that every declared key has a
     * non-null value, and then sends a copy holding only the declared keys to each tracker whose
     * type bit is set.
     */
    fun sendEvent(event: AnalyticsEvent, params: HashMap<String, Any?>) {
        val router = eventRouter
        val keys = event.keys
        // Events that expect the common user keys get them filled in here
        if (keys.containsAll(EventParams.requiredKeys)) {
            // The common fields are written into the caller's map, so a map reused across calls
            // keeps them. Email, name and wins default to "" or "0" when absent, so they never
            // fail the null check.
            val firebase = router.userStore
            params["did_pay"] = "${firebase.progress.value}"
            params["is_internal"] = "${firebase.isInternal}"
            params["email"] = firebase.user.email ?: ""
            params["fullname"] = firebase.user.name ?: ""
            params["count_of_wins"] = "${firebase.user.wins ?: "0"}"
        }
        // A key that is absent or mapped to null fails this check. The event is then only logged
        // as a warning and reaches no tracker.
        if (!keys.all { params[it] != null }) {
            Log.w("EVENT_ERROR", "Some of keys are missing \nRequired = $keys\n Got = ${params.keys}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val paramsToSend = LinkedHashMap(params.filterKeys { it in keys } as Map<String, Any>)
        val type = event.type
        val eventName = event.name
        // Bit 0x2 sends to the general tracker with no further condition. For example, type 0x6
        // reaches the general and free-play trackers, and 0xE can reach all three.
        if ((type and 0x2) == 0x2) {
            router.generalTracker.logEventWithParams(eventName, paramsToSend)
        }
        val appPrefs = router.appPrefs
        // The free-play tracker needs both bit 0x4 and the app preference to be enabled.
        if ((type and 0x4) == 0x4 && appPrefs.isFreePlayEnabled()) {
            // This tracker expects the prize id under "prizeId"
            paramsToSend["prize_id"]?.let {
                // The rename changes paramsToSend itself, so when bit 0x8 is also set the ads
                // tracker, called afterwards, receives "prizeId" too.
                paramsToSend["prizeId"] = it
                paramsToSend.remove("prize_id")
            }
            router.freePlayTracker.logEventWithParams(eventName, paramsToSend)
        }
        // The ads tracker needs both bit 0x8 and the ads preference to be enabled.
        if ((type and 0x8) == 0x8 && appPrefs.isAdsEnabled()) {
            router.adsTracker.logEventWithParams(eventName, paramsToSend)
        }
    }
}
