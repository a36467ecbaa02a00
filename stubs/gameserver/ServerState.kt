// Stand-in for the game backend's data: the in-memory state the game-server stand-in answers from
// (accounts and tokens, the catalogue of categories, prizes and machines, the store, won prizes,
// orders, addresses, countries, FAQ, bonuses and banners). Handlers lock it while they run.
package gameserver

import gameserver.ServerState.Companion.MAX_MOVES
import gameserver.ServerState.Companion.ORDER_CREATED
import gameserver.ServerState.Companion.RESULT_UNSET
import gameserver.ServerState.Companion.STATE_WAITING
import gameserver.ServerState.Companion.XP_PER_LEVEL
import java.util.UUID

class User(val id: String, var name: String) {
    /** A developer's account (the backend's user flag): the developer screens act for it. */
    var developer = false
    /** An admin's account (the backend's user flag): the developer menu lists the machines for it. */
    var admin = false
    var email: String? = null
    var password: String? = null
    var social: String? = null
    var avatar: String = ""
    var coins = 0
    var keys = 0
    var tickets = 0
    var freePlay = 0
    var xp = 0
    var wins = 0
    var purchases = 0
    var countryCode: String = "US"
    var address: Map<String, Any?>? = null
    var appsflyerId: String? = null
    var isOptedOut: Boolean? = null
    var abTesting: Any? = null
    /** The A/B tests (by the type the app asks with) whose feature the backend has on for the user; none by default. */
    val featureTests = mutableSetOf<String>()
    var activeSkinId: String? = null
    val ownedSkins = mutableSetOf<String>()
    val wishlist = linkedSetOf<String>()
    var lastDailyBonusDay = -1L
    var calendarDay = 0
    var lastCalendarDay = -1L
    var lastMissionRewardDay = -1L
    var lastKeyRefill = 0L
    var lastFreeRoundDay = -1L
    var compensationCoins = 0
    var giftCoins = 0
    var lastVideoAt = 0L
    /** The steps of the rolling offer the user has taken (the offer's next step is this one). */
    var rollingOfferStep = 0
    /** The user's group in the backend's subscription A/B test (the user model's playerType); null: not in the test. */
    var playerType: String? = null
    /** Set by the backend's moderation; the user model reports it. */
    var banned = false
    /** Whether the user has finished the keys tutorial (the user model's isGarteRiaFinished); a new user has not. */
    var garteRiaFinished = false
    val bonusClaims = mutableMapOf<Int, Int>()
    /** The great claw stages of this week whose reward the user took. */
    val greatClawClaimed = mutableSetOf<Int>()
    /** The finished tournaments (by their week's first day) whose reward the user took. */
    val tournamentRewardsClaimed = mutableSetOf<Long>()

    val level get() = 1 + xp / XP_PER_LEVEL
}

class Category(val id: String, val name: String, val alias: String, val position: Int, var isActive: Boolean = true)

class Prize(
    val id: String, val name: String, val shortName: String, val categoryId: String,
    var cost: Int, val keysCost: Int, val skillTier: Int, val redeemValue: Int, var stock: Int, val tags: List<String>,
) {
    /** The keys its card offers (keysReward); with no coin cost it is a key prize, played with keys. */
    var keysReward = 0
    /** When the prize can first be played (millis); null: now. */
    var availableFrom: Long? = null
    /** Whether a won one may be exchanged for its coins; false: it can only be shipped. */
    var exchangeable = true
    /** An exclusive prize: the club's; others meet the backend's exclusive-prize flow. */
    var exclusive = false
    /** The user level from which the freebie shop gives it (0: any level). */
    var freebieFromLevel = 0
    /** A golden gift box: winning it opens the gift box rather than the won dialog. */
    var goldenGiftBox = false
}

/** [prizeX], [prizeY]: where on the machine's grid the prize lies (the operator may rearrange it). */
class Machine(val id: String, val prizeId: String, val categoryId: String, val pos: Int, var prizeX: Int, var prizeY: Int) {
    var isActive = true
    /** Queued games in order; the first one is the game on the machine. */
    val queue = mutableListOf<GameSession>()
    val watchers = linkedSetOf<String>()
    val current get() = queue.firstOrNull()
    var wins = 0
    var lastWinnerName: String? = null
    var lastWinnerAvatar: String? = null
    var lastWinTimestamp = 0L
    /** The developers' changes to the machine (admin/machine), oldest first. */
    val changeLog = mutableListOf<Map<String, Any?>>()
    /** The recording of the last win (its game's video). */
    var lastWinVideo: String? = null
    /** The most games its line takes; off (null) by default. A join beyond it is refused as machine full. */
    var queueLimit: Int? = null
    /** How long its control server takes to answer a claw move, in ms (a weak link to the machine); 0 by default. */
    var moveReplyDelayMillis = 0L
}

class GameSession(
    val id: String, val token: String, val userId: String, val machineId: String, val prizeId: String,
    val cost: Int, val currency: Int, val created: Long,
    /** A free round paid by the daily free round (not a given free play). */
    val dailyRound: Boolean = false,
) {
    var state = STATE_WAITING
    var result = RESULT_UNSET
    var movesLeft = MAX_MOVES
    var clawX = 0
    var clawY = 0
    var started = 0L
    var becameFirstAt = 0L
    var clawDropped = false
}

class WonPrize(val id: String, val userId: String, val prizeId: String, val sessionId: String, val created: Long) {
    var claimedAt: Long? = null
    var exchanged = false
    var shippingOrderId: String? = null
}

class StoreItem(val id: String, val name: String, val price: Float, val coins: Int, val keys: Int, val pos: Int) {
    val sku get() = "coins_$id"
}

class Bundle(val id: String, val storeItemId: String, val position: Int, val title: String, val coins: Int, val tickets: Int, val keys: Int)

class SubscriptionOffer(val id: String, val type: Int, val coins: Int, val price: Float)

class Order(val id: String, val userId: String, val itemId: String?, val kind: String, val created: Long) {
    /** Orders are never paid here: nothing verifies a purchase, so each stays "created". */
    val state = ORDER_CREATED
    var purchaseToken: String? = null
}

class ShippingOrder(val id: String, val userId: String, val prizeIds: List<String>, val cost: Float, val state: Int)

class Address(
    val id: String, val countryCode: String, val buildingNumber: String, val street: String,
    val city: String, val province: String, val postalCode: String,
) {
    val text get() = "$buildingNumber $street"
    val description get() = "$city, $province $postalCode"
}

class Country(val code: String, val name: String, val addressSearchable: Boolean, val paymentAllowed: Boolean, val delivery: Boolean)

class Skin(val id: String, val costInCoins: Int, val hidden: Boolean = false)

/** A time-limited personal offer: the store item [storeItemId] with [coinsAmount] coins, offered from [startDate] until [availableTill]. */
class TimeLimitedOffer(val campaignId: String, val storeItemId: String, val coinsAmount: Int, val startDate: Long, val availableTill: Long)

class ServerState {
    var controlUrl: (String) -> String = { "" }
    var imageUrl: (String) -> String = { it }
    var videoUrl: (String) -> String = { it }

    val users = linkedMapOf<String, User>()
    val accessTokens = mutableMapOf<String, String>()
    val refreshTokens = mutableMapOf<String, String>()
    val categories = mutableListOf<Category>()
    val prizes = linkedMapOf<String, Prize>()
    val machines = linkedMapOf<String, Machine>()
    val sessions = linkedMapOf<String, GameSession>()
    val wonPrizes = mutableListOf<WonPrize>()
    val storeItems = mutableListOf<StoreItem>()
    val bundles = mutableListOf<Bundle>()
    val subscriptionOffers = mutableListOf<SubscriptionOffer>()
    /** Time-limited personal offers: none unless a test adds one. */
    val timeLimitedOffers = mutableListOf<TimeLimitedOffer>()
    /** The store item of the user's personal offer: none unless a test sets one. */
    var personalOfferItemId: String? = null
    val orders = linkedMapOf<String, Order>()
    val shippingOrders = mutableListOf<ShippingOrder>()
    val addresses = mutableListOf<Address>()
    val countries = mutableListOf<Country>()
    val faq = mutableListOf<Pair<String, String>>()
    val skins = mutableListOf<Skin>()
    val banners = mutableListOf<Map<String, Any?>>()
    /** The backend's popups by key (title, message, buttons in English), published to the settings' popups node. */
    val popups = linkedMapOf<String, Map<String, Any?>>()
    val chat = mutableListOf<Triple<String, String, String>>()
    /** The chat's emojis by id, in the order the chat box lists them, published to the settings' CHAT/messages node. */
    val emojis = listOf("emoji1", "emoji2", "emoji3")

    /** What the app posts that needs no answer (logs, statistics, latency, issues, push tokens...). */
    val records = mutableListOf<Pair<String, Any?>>()

    var signUpWithCredentials = true
    var signUpAsGuest = true
    var saleActive = false
    /** Whether the backend runs daily missions (a live setting); off, the mission status is empty. */
    var dailyMissionsRunning = false
    /** Whether the backend runs a rolling offer today (a live setting); off, its status is empty. */
    var rollingOfferRunning = false
    /** Whether the backend runs this week's tournament (a live setting); off, the user's status has none. */
    var tournamentRunning = false
    /** Whether the backend runs the daily reward calendar (a live setting); off, no day's reward opens: the calendar shows the next one to come. */
    var calendarRunning = false
    /** The discount of the happy hour the backend runs today on every category (null: none). */
    var happyHourDiscount: Int? = null
    /** The subscription A/B test group new users join (null: none); the backend's split. */
    var newUserPlayerType: String? = null
    /** The backend's exclusive-prize flow variant ("A", "B", "C"; null: none), a setting. */
    var exclusivePrizeTagFlow: String? = null
    /** The app versions the backend's settings ask an older app to update to, by force or as an offer (null: none). */
    var forceUpdateAndroidAppVersion: String? = null
    var softUpdateAndroidAppVersion: String? = null
    val startCoins = 100
    val startKeys = 3

    init {
        val names = listOf("Plush" to "plush", "Gadgets" to "gadgets", "Candy" to "candy")
        names.forEachIndexed { i, (name, alias) -> categories += Category("cat${i + 1}", name, alias, i) }
        val items = listOf("Teddy Bear", "Bunny", "Earbuds", "Phone Stand", "Gummies", "Lollipops")
        items.forEachIndexed { i, name ->
            val category = categories[i / 2]
            val id = "prize${i + 1}"
            prizes[id] = Prize(id, name, name.substringBefore(' '), category.id, 20 + 10 * i, 1 + i % 3, i % 3, 10 + 5 * i, 10, listOf(category.alias, name.lowercase()))
            machines["m${i + 1}"] = Machine("m${i + 1}", id, category.id, i, i % 3, (i + 1) % 3)
        }
        listOf(100 to 0.99f, 550 to 4.99f, 1200 to 9.99f).forEachIndexed { i, (coins, price) ->
            storeItems += StoreItem("item${i + 1}", "$coins coins", price, coins, i, i)
        }
        bundles += Bundle("bundle1", "item2", 0, "Starter bundle", 600, 50, 5)
        subscriptionOffers += SubscriptionOffer("sub1", 0, 500, 9.99f)
        subscriptionOffers += SubscriptionOffer("owd1", 1, 0, 4.99f)
        countries += Country("US", "United States", true, true, true)
        countries += Country("GB", "United Kingdom", true, true, true)
        countries += Country("DE", "Germany", false, true, true)
        addresses += Address("US|1", "US", "10", "Main Street", "Springfield", "IL", "62701")
        addresses += Address("US|2", "US", "22", "Oak Avenue", "Springfield", "IL", "62704")
        addresses += Address("GB|1", "GB", "5", "High Street", "Oxford", "Oxfordshire", "OX1 1AA")
        faq += "How do I play?" to "Join a machine's queue, move the claw when your turn starts and press catch."
        faq += "How do I get my prize?" to "Open your prizes, choose the ones to ship and confirm the shipping."
        skins += Skin("skin1", 0)
        skins += Skin("skin2", 150)
        banners += mapOf("type" to 0, "image" to "banner_store", "deepLink" to "store", "endDate" to null)
        popup("Long_queue_try_another_machine_v2", "Long line", "Many players are waiting for this machine. Try another one?", "Play here", "Other machines")
        popup("machine_full_long_line_popup", "Machine full", "This machine's line is full. Please try another machine.", "OK")
        popup("low_connectivity_with_raspberry", "Low connectivity", "Your connection to the machine is too weak: you have left its line.", "OK")
        popup("Delivery_on_the_way_popup", "On its way", "Your prizes are on their way to you.", "Great")
        popup("User_finished_watching_machine_video_v2", "Your turn to win", "Play this machine and try to win the prize too.", "Play", "Close")
        popup("app_version_hard_update", "Update needed", "This version of the game is no longer supported. Please update it to play.", "Update")
        popup("app_version_soft_update", "New version", "A new version of the game is out. Update now?", "Update", "Later")
        popup("user_banned_from_app", "Account banned", "Your account has been banned from the game.", "OK")
        popup("push_notification_turn_off", "Notifications off", "You will no longer hear of free rounds and new prizes.", "OK")
        // The rest of the keys the app asks for. A message the app formats keeps its placeholders
        // (Basket_prize_exchange: the prize's short name, its redeem value). The app's leave
        // warnings leave on the close button (result 0); their green button keeps the user playing.
        popup("Menu_logout_confirm", "Log out", "Are you sure you want to log out?", "Stay", "Log out")
        popup("Leave_game_after_play_now_lose_money", "Leave the game?", "Your game has started: if you leave now, the coins you paid for it are lost. Close this to leave.", "Keep playing", closeButton = true)
        popup("golden_round_game_began", "Leave the golden round?", "Your golden round has begun: if you leave now, it is lost. Close this to leave.", "Keep playing", closeButton = true)
        popup("free_round_will_be_lost", "Leave the free round?", "If you leave now, your free round is lost. Close this to leave.", "Keep playing", closeButton = true)
        popup("Basket_prize_exchange", "Exchange prize", "Exchange your %s for %s coins?", "Exchange")
        popup("Basket_force_signup", "Sign up to ship", "Sign up to have your prizes shipped to you.", "Sign up")
        popup("Basket_force_signup_reject", "No account", "Without an account your prizes can't be shipped. Sign up now?", "Sign up", "Not now")
        popup("shipping_validation_exit", "Unsaved changes", "Your delivery details have changes that are not saved. Leave without saving them?", "Keep editing", "Leave")
        popup("shipping_payment_error", "Payment failed", "Your shipping payment did not go through. Please try again.", "OK")
        popup("Basket_video_available_soon", "Video coming soon", "The video of this game will be ready soon.", "OK")
        popup("tracking_unavailable", "Tracking unavailable", "Tracking for this delivery is not available yet.", "OK")
        popup("Developer_menu_reset_account", "Reset account", "Reset this device's account? Its data will be cleared.", "Reset", "Cancel")
        popup("Developer_menu_reset_card", "Card removed", "The saved card has been removed.", "OK")
        popup("lobby_machine_not_found", "Machine not found", "No machine is free for this prize right now. Please choose again.", "OK")
        popup("Freeplay_no_freeplay_left", "No free plays left", "You have used all your free plays.", "OK")
        popup("No_internet_warning", "No internet", "Your internet connection was lost. Please check it and try again.", "OK")
        popup("Country_not_available", "Not available", "The game is not available in your country.", "OK")
        popup("skill_tier_0_locked", "Prize locked", "Reach tier 0 to play for this prize.", "OK")
        popup("skill_tier_1_locked", "Prize locked", "Reach tier 1 to play for this prize.", "OK")
        popup("skill_tier_2_locked", "Prize locked", "Reach tier 2 to play for this prize.", "OK")
        popup("Machine_maintenance", "Under maintenance", "This machine is being serviced. Please try another one.", "OK")
        popup("Gameplay_camera_unavailable", "Camera unavailable", "The machine's camera is not available right now. Please try again later.", "OK")
        popup("UDP_crash_prevented", "Video stopped", "The machine's video stopped. Please open the machine again.", "OK")
        popup("Game_session_token_error", "Game not started", "Your game could not be started. Please join the line again.", "OK")
        popup("Max_Win_Per_Prize_Reached", "Win limit reached", "You have won this prize as many times as allowed. Try another prize.", "OK")
        popup("DEMO_OOC", "Out of coins", "You have used all your demo coins.", "OK")
        popup("golden_round_no_active_machines", "No machines", "No machine runs golden rounds right now. Please try again later.", "OK")
        popup("golden_round_queue_too_long", "Long line", "The golden round's line is too long right now. Please try again later.", "OK")
        popup("free_round_already_played", "Free round played", "You have already played this free round.", "OK")
        popup("free_round_already_played_come_back_tomorrow", "Come back tomorrow", "You have played today's free round. Come back tomorrow for another one.", "OK")
        popup("daily_bonus_promotion_user_lost", "Bonus lost", "This round did not win the bonus.", "OK")
        popup("daily_bonus_long_line", "Long line", "The line was too long for your free round, so you get %s coins instead.", "Collect %d coins", "Close")
        popup("Achievement_bonus", "Bonus", "You got %s coins.", "Collect")
        popup("Bonus_tab_free_rounds_error", "Free rounds", "Your free rounds could not be loaded. Please try again.", "OK")
        popup("freebie_not_enough_tickets", "Not enough tickets", "You don't have enough tickets for this prize yet.", "OK")
        popup("freebie_confirm_prize_purchase", "Get this prize?", "Spend your tickets on this prize?", "Get it", "Cancel")
        popup("freebie_prize_purchase_completed", "Prize claimed", "The prize is yours: you will find it with your prizes.", "Great")
        popup("restricted_country", "Not available", "Purchases are not available in your country.", "OK")
        popup("repeated_subscription_error", "Already subscribed", "You already have this subscription.", "OK")
        popup("Checkout_general_error", "Payment failed", "Your payment could not be completed. Please try again.", "OK")
        popup("Checkout_card_error", "Card number", "The card number is not valid. Please check it.", "OK")
        popup("Checkout_cvv_error", "Security code", "The card's security code is not valid. Please check it.", "OK")
        popup("Checkout_date_error", "Card expired", "This card has expired. Please use another card.", "OK")
        popup("Checkout_card_invalid", "Card declined", "This card can't be used. Please use another card.", "OK")
        popup("Checkout_card_lost", "Card declined", "This card was reported lost or stolen and can't be used.", "OK")
        popup("Checkout_timeout_error", "Payment timed out", "The payment took too long. Please try again.", "OK")
        popup("Sharing_application_not_installed", "App not installed", "The sharing app is not installed on this device. Install it to share and earn %s.", "OK")
        popup("USER_NOT_ELIGIBLE_FOR_GAME_BY_AGE_ANDROID", "Age limit", "You are not old enough to play this game.", "OK")
        popup("emergency_pop_firebase_down", "Connection problem", "The game can't reach its servers right now. Please try again.", "Try again")
        popup("emergency_pop_firebase_down_dev", "Settings not loaded", "The backend's settings did not load.", "OK")
        popup("Friend_redeemed_personal_coupon_bonus", "Coupon bonus", "A friend used your coupon: you got a bonus.", "OK")
        popup("Ooops_something_went_Wrong", "Oops", "Something went wrong. Please try again.", "OK")
        popup("Kicked_from_game", "Game ended", "You were taken out of the game.", "OK")
        popup("Kicked_from_queue", "Line left", "You were taken out of the machine's line.", "OK")
        popup("Kicked_from_watching", "Watching ended", "You are no longer watching this machine.", "OK")
        popup("New_gift_box", "New gift box", "A new gift box is waiting for you.", "Great")
        popup("Lobby_surprise_giftbox", "Surprise!", "A surprise gift box is waiting for you in the lobby.", "Great")
    }

    private fun popup(key: String, title: String, message: String, vararg buttons: String, closeButton: Boolean = false) {
        popups[key] = mapOf("title" to mapOf("en" to title), "message" to mapOf("en" to message)) +
            buttons.mapIndexed { i, text -> "button${i + 1}" to mapOf("action" to "NO_ACTION", "title" to mapOf("en" to text)) } +
            listOfNotNull(("is_X_button" to true).takeIf { closeButton })
    }

    /**
     * The beginners category (alias beginners), last in the lobby, with its key prize (no coin cost
     * and keys on its card: played with keys) on a machine of its own: none unless a test adds it.
     * Returns the key prize.
     */
    fun addBeginnersCategory(): Prize {
        val category = Category("cat${categories.size + 1}", "Beginners", "beginners", categories.size).also { categories += it }
        val prize = Prize("prize${prizes.size + 1}", "Key Bear", "Key", category.id, 0, 1, 0, 10, 10, listOf(category.alias, "key bear"))
        prize.keysReward = 2
        prizes[prize.id] = prize
        val machine = Machine("m${machines.size + 1}", prize.id, category.id, machines.size, 0, 0)
        machines[machine.id] = machine
        return prize
    }

    fun newId(prefix: String) = prefix + "-" + UUID.randomUUID().toString().substring(0, 8)

    fun newUser(name: String): User {
        val user = User(newId("user"), name)
        user.coins = startCoins
        user.keys = startKeys
        user.activeSkinId = skins.first().id
        user.playerType = newUserPlayerType
        user.ownedSkins += skins.first().id
        users[user.id] = user
        return user
    }

    /** Issues a fresh access/refresh token pair for the user. */
    fun issueTokens(user: User): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return access to refresh
    }

    /** The user whose access token the request carries; 401 otherwise, as for an expired token. */
    fun user(request: Request): User =
        request.bearer()?.let { accessTokens[it] }?.let { users[it] } ?: throw ApiFailure(401, 401, "Not signed in")

    fun machine(id: String) = machines[id] ?: throw ApiFailure(404, 3004, "No machine $id")
    fun prize(id: String) = prizes[id] ?: throw ApiFailure(404, 3004, "No prize $id")

    fun userPrizes(user: User) = wonPrizes.filter { it.userId == user.id && !it.exchanged }

    fun deleteUser(user: User) {
        users.remove(user.id)
        accessTokens.values.removeAll { it == user.id }
        refreshTokens.values.removeAll { it == user.id }
        machines.values.forEach { it.watchers.remove(user.id) }
    }

    companion object {
        fun today() = System.currentTimeMillis() / (24 * 60 * 60 * 1000L)

        const val XP_PER_LEVEL = 100
        const val XP_PER_GAME = 10
        const val MAX_MOVES = 12
        const val GRID = 3
        const val TOKEN_LIFETIME_MILLIS = 3_600_000
        const val ORDER_CREATED = 0
        /** The error code of a join refused because the machine's line is full. */
        const val ERROR_MACHINE_FULL = 2006
        const val STATE_WAITING = -1
        const val STATE_BECAME_FIRST = 0
        const val STATE_MACHINE_READY = 1
        const val STATE_PLAYING = 2
        const val STATE_CLAW_DROPPED = 3
        const val STATE_FINISHING = 5
        const val RESULT_UNSET = -1
        const val RESULT_LOST = 0
        const val RESULT_WON = 1
        const val CURRENCY_COINS = 0
        const val CURRENCY_KEYS = 1
        const val CURRENCY_FREE_PLAY = 2
    }
}
