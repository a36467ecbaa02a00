/*
 * Keeps the signed-in user's profile, balances, flags and progress in one SharedPreferences file,
 * with each value bound to its own key through a SharedPrefs wrapper or a delegated property.
 * saveUser is the main write path. It copies a server UserApiModel into those keys, fills gaps
 * with defaults, and reports purchase analytics based on the difference between the old and new
 * stored purchase amounts. The user and address getters build models back from the stored values.
 * Level progress is written to a separate PrefsRegistry instead. clear wipes the shared file, and
 * registered listeners see every change to it.
 */
package app.prefs3

import com.synorio.norbevex.model.local.subscription.transformIntoPlayerType
import android.content.SharedPreferences
import app.analytics2.AnalyticsEvents
import app.analytics2.PurchaseMilestone
import app.avatar.AbTestGroup
import app.callbacks3.SettingsProvider
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsDouble
import app.model.SharedPrefsFloat
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.UserStore
import app.prefs2.BooleanPref
import app.prefs2.DoublePref
import app.prefs2.IntPref
import app.prefs2.LongPref
import app.prefs2.StringPref
import app.view.callbacks.ViewCallbacks
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.core_prefs_api.user.UserFlagsModel
import com.google.gson.Gson
import common.util.FormatUtils
import io.reactivex.Observable as ClickObservable
import javax.inject.Provider as DependencyModule
import java.util.Locale

class UserPreferences(
    private val tracker: ViewCallbacks,
    private val levelProgressStore: PrefsRegistry,
    private val deviceInfo: SessionStore,
    private val gameEvents: DependencyModule<AnalyticsEvents>,
    private val localeChecker: DependencyModule<SettingsProvider>,
    private val preferences: SharedPreferences
) : UserStore {

    private val userFirebaseIdPref = SharedPrefsString(preferences, "USER_FIREBASE_ID")
    /**
     * Created once at construction, so every caller of observeUserFirebaseId gets this same
     * stream.
     */
    private val userFirebaseIdChanges = userFirebaseIdPref.flow()
    override val avatar: StringPref = SharedPrefsString(preferences, "USER_AVATAR")
    override val name: StringPref = SharedPrefsString(preferences, "USER_NAME")
    override val firstName: SharedPrefsString = SharedPrefsString(preferences, "FIRST_NAME")
    override val lastName: SharedPrefsString = SharedPrefsString(preferences, "LAST_NAME")
    override val email: SharedPrefsString = SharedPrefsString(preferences, "USER_EMAIL")
    override val country: StringPref = SharedPrefsString(preferences, "USER_COUNTRY")
    override val phone: SharedPrefsString = SharedPrefsString(preferences, "USER_PHONE")
    private val fullAddress = SharedPrefsString(preferences, "FULL_ADDRESS")
    override var countryCode: String? by SharedPrefsString(preferences, "USER_COUNTRY_CODE")

    var googleCountry: String by SharedPrefsString(preferences, "GOOGLE_COUNTRY_PREF_KEY")
    var googleRegion: String by SharedPrefsString(preferences, "GOOGLE_REGION_PREF_KEY")

    override var profitLevel: Int by SharedPrefsInt(preferences, "USER_PROFIT_LEVEL", 0)
    override val balance: IntPref = SharedPrefsInt(preferences, "USER_BALANCE", 0)
    override var maxBalanceReached: Boolean by SharedPrefsBoolean(preferences, "MAX_BALANCE_REACHED", false)
    override var keysBalance: Int by SharedPrefsInt(preferences, "USER_KEYS_BALANCE", 0)
    override var initialBalance: Int by SharedPrefsInt(preferences, "INITIAL_BALANCE", 0)
    override val freebieTicketBalance: IntPref = SharedPrefsInt(preferences, "FREEBIE_TICKET_BALANCE", 0)
    override val paid: BooleanPref = SharedPrefsBoolean(preferences, "USER_PAID", false)
    override var isAdmin: Boolean by SharedPrefsBoolean(preferences, "IS_ADMIN", false)
    override val banned: BooleanPref = SharedPrefsBoolean(preferences, "USER_IS_BANNED", false)
    override var isInternal: Boolean by SharedPrefsBoolean(preferences, "IS_INTERNAL", false)
    override var isBetaTester: Boolean by SharedPrefsBoolean(preferences, "IS_BETA_TESTER", false)
    override val developer: BooleanPref = SharedPrefsBoolean(preferences, "IS_DEVELOPER", false)
    override val wins: IntPref = SharedPrefsInt(preferences, "USER_WINS", 0)
    override val claimed: BooleanPref = SharedPrefsBoolean(preferences, "USER_CLAIMED", false)
    override var hasExchanged: Boolean by SharedPrefsBoolean(preferences, "USER_EXCHANGED", false)
    override var claimedCount: Int by SharedPrefsInt(preferences, "CLAIM_COUNT_PREF_KEY", 0)
    override val unclaimedPrizes: IntPref = SharedPrefsInt(preferences, "USER_UNCLAIMED_PRIZES", 0)
    override var purchasesCount: Int by SharedPrefsInt(preferences, "USER_PURCHASES_COUNT", 0)
    override val purchasesAmount: DoublePref = SharedPrefsDouble(preferences, "USER_PURCHASES_AMOUNT", 0.0)
    override var purchasesEventHack: Boolean by SharedPrefsBoolean(preferences, "PURCHASE_EVENT_HACK", false)
    override var userProfit: Double by SharedPrefsDouble(preferences, "USER_PROFIT", 0.0)
    override val keysActive: SharedPrefsBoolean = SharedPrefsBoolean(preferences, "IS_KEYS_ACTIVE", false)
    override var garteRiaCompleted: Boolean by SharedPrefsBoolean(preferences, "KEYS_FTUE_COMPLETED", false)
    override var garteRiaSeen: Boolean by SharedPrefsBoolean(preferences, "KEYS_FTUE_SEEN", false)
    override val tierPercent: SharedPrefsFloat = SharedPrefsFloat(preferences, "USER_TIER_PERCENT")
    override var starGroup: String by SharedPrefsString(preferences, "USER_STAR_GROUP")
    private var initialAppVersion: String by SharedPrefsString(
        preferences,
        "USER_INITIAL_APP_VERSION"
    )

    override val doNotSellMyInformation: BooleanPref = SharedPrefsBoolean(
        preferences,
        "DO_NOT_SELL_MY_INFORMATION_PREF_KEY",
        false
    )

    override val playerType: StringPref = SharedPrefsString(preferences, "PLAYER_TYPE")
    override val previousPlayerType: SharedPrefsString = SharedPrefsString(preferences, "PREVIOUS_PLAYER_TYPE")
    override val deliveryDurationInDays: LongPref = SharedPrefsLong(preferences, "DELIVERY_DURATION_IN_DAYS")
    override var playerComplexityLevel: String by SharedPrefsString(preferences, "PLAYER_COMPLEXITY_LEVEL")
    override var makeoverBasket: Int by SharedPrefsInt(preferences, "MAKEOVER_BASKET", 0)
    override var skinFtueCompleted: Boolean by SharedPrefsBoolean(preferences, "SKIN_FTUE_COMPLETED", false)
    private var tempLogs: String? by SharedPrefsString(preferences, "TEMP_LOGS")
    /**
     * Defaults to true, so a user with no stored value counts as having agreed.
     */
    override val termsAgreed: SharedPrefsBoolean = SharedPrefsBoolean(preferences, "TERMS_AGREED", true)
    override var sessionId: String? by SharedPrefsString(preferences, "USER_SESSION_ID_KEY")
    /**
     * A default of -1 keeps a balance that was never set apart from a real balance of zero;
     * saveUser writes -1 again when the server sends null.
     */
    override var freePlayBalance: Int by SharedPrefsInt(preferences, "FREE_PLAY_BALANCE_KEY", -1)
    override var freePlayFtueFinished: Boolean by SharedPrefsBoolean(
        preferences,
        "FREE_PLAY_FTUE_FINISHED",
        false
    )

    /**
     * Each access calls the provider, so the analytics object is only obtained when an event is
     * actually reported.
     */
    val gameEventsManager: AnalyticsEvents get() = gameEvents.get()

    /**
     * The address is parsed again on every read, so changes to the returned object are not saved.
     * When parsing yields null, an empty AddressModel is returned.
     */
    override val address: AddressModel
        get() = Gson().fromJson(fullAddress.get(), AddressModel::class.java) ?: AddressModel()

    override fun registerPrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * True only when the stored country matches Locale.US's country code and the stored region is
     * exactly "CA".
     */
    override val isCaliforniaUser: Boolean
        get() = googleCountry == Locale.US.country && googleRegion == "CA"

    override fun saveLevelProgress(progressModel: LevelProgressApiModel) {
        levelProgressStore.userXp.set(progressModel.currentXp)
        levelProgressStore.userLvlReward.set(progressModel.reward)
        levelProgressStore.userXpLevel.set(progressModel.currentLevel)
        levelProgressStore.userXpPercent.set(progressModel.xpProgressPercentage.toFloat())
        // The boost config flag is true only when both the end time and the multiplier are
        // present; missing values store 0 and an empty multiplier.
        levelProgressStore.config.set(progressModel.boostAvailableTill != null && progressModel.xpMultiplier != null)
        levelProgressStore.active.set(progressModel.boostAvailableTill ?: 0L)
        levelProgressStore.boosterXpMultiplier = progressModel.xpMultiplier ?: ""
    }

    override var userFirebaseId: String?
        get() = userFirebaseIdPref.get()
        set(value) {
            // Null is written as an empty string, so the key is never removed.
            userFirebaseIdPref.set(value.orEmpty())
        }

    override fun clear() {
        // Removes every key in this preferences file, not just the ones declared here. commit
        // writes synchronously before returning.
        preferences.edit().clear().commit()
    }

    override fun saveUser(user: UserApiModel) {
        userFirebaseIdPref.set(user.userId ?: "")
        val balanceValue = user.balance ?: 0
        val profitLevelValue = user.profitLevel ?: 0
        balance.set(balanceValue)
        profitLevel = profitLevelValue
        // The elvis operator only skips null, so an empty but non-null address name still wins
        // over user.firstName here.
        firstName.set(user.address?.firstName ?: user.firstName ?: "")
        lastName.set(user.address?.lastName ?: user.lastName ?: "")
        name.set(user.name ?: "")
        email.set(user.address?.email ?: user.email ?: "")
        avatar.set(user.avatar ?: "")
        claimed.set(user.flags?.didClaim ?: false)
        hasExchanged = user.flags?.didExchange ?: false
        wins.set(user.wins ?: 0)
        initialBalance = user.initialBalance ?: 0
        developer.set(user.flags?.isDeveloper ?: false)
        isAdmin = user.flags?.isAdmin ?: false
        unclaimedPrizes.set(user.unclaimedPrizes ?: 0)
        isInternal = user.flags?.isInternal ?: false
        purchasesCount = user.purchasesNumber ?: 0
        val newPurchasesAmount = (user.purchasesAmount ?: 0f).toDouble()
        // Must be read before purchasesAmount is overwritten further down; otherwise old and new
        // would always be equal and no milestone would fire.
        val oldPurchasesAmount = purchasesAmount.get()
        // Reports the purchase milestones crossed since the last stored amount
        if (purchasesEventHack) {
            // The flag is cleared first, so each time it is set the events are reported for at
            // most one save.
            purchasesEventHack = false
            // At most one branch of this chain runs. Old 5 with new 60 reports BUCKS_10 and
            // BUCKS_50 together; old 12 with new 25 reports neither.
            if (oldPurchasesAmount < 10.0 && newPurchasesAmount >= 50.0) {
                gameEventsManager.trackPurchaseMilestone(PurchaseMilestone.BUCKS_10)
                gameEventsManager.trackPurchaseMilestone(PurchaseMilestone.BUCKS_50)
            } else if (oldPurchasesAmount < 50.0 && newPurchasesAmount >= 50.0) {
                gameEventsManager.trackPurchaseMilestone(PurchaseMilestone.BUCKS_50)
            } else if (oldPurchasesAmount < 10.0 && newPurchasesAmount >= 10.0) {
                gameEventsManager.trackPurchaseMilestone(PurchaseMilestone.BUCKS_10)
            }
            // These thresholds are checked independently of the chain above. Old 5 with new 60
            // reports BUCKS_20 and BUCKS_30 but not BUCKS_5.
            if (oldPurchasesAmount < 5.0 && newPurchasesAmount >= 5.0) {
                gameEventsManager.trackPurchaseThreshold(PurchaseMilestone.BUCKS_5)
            }
            if (oldPurchasesAmount < 20.0 && newPurchasesAmount >= 20.0) {
                gameEventsManager.trackPurchaseThreshold(PurchaseMilestone.BUCKS_20)
            }
            if (oldPurchasesAmount < 30.0 && newPurchasesAmount >= 30.0) {
                gameEventsManager.trackPurchaseThreshold(PurchaseMilestone.BUCKS_30)
            }
        }
        purchasesAmount.set(newPurchasesAmount)
        userProfit = user.profitabilityValue
        freebieTicketBalance.set(user.ticketBalance ?: 0)
        // This block only runs when the server sends an address; otherwise the stored address and
        // phone keep their earlier values.
        user.address?.let { address ->
            fullAddress.set(Gson().toJson(address))
            country.set(address.country ?: "")
            // Address fields only overwrite the values written above when they are non-empty.
            FormatUtils.nonEmptyOrNull(address.email)?.let { email.set(it) }
            FormatUtils.nonEmptyOrNull(address.firstName)?.let { firstName.set(it) }
            FormatUtils.nonEmptyOrNull(address.lastName)?.let { lastName.set(it) }
            FormatUtils.nonEmptyOrNull(address.phoneNumber)?.let { phone.set(it) }
        }
        countryCode = user.countryCode ?: ""
        tierPercent.set(user.skillProgressPercentage ?: 0f)
        // Falls back to the current app version
        initialAppVersion = user.initialAppVersion ?: "9.2.1.1212.0"
        paid.set(user.flags?.didPay ?: false)
        banned.set(user.isBanned)
        googleCountry = user.googleCountry
        googleRegion = user.googleRegion
        // When the server sends null, the stored opt-out choice is kept.
        user.isOptedOut?.let { doNotSellMyInformation.set(it) }
        val newClaimedCount = user.claimedCount
        // The stored count only grows. With a stored 3, a server value of 2 or null leaves 3 in
        // place.
        if (newClaimedCount != null && newClaimedCount >= claimedCount) {
            claimedCount = newClaimedCount
        }
        isBetaTester = user.flags?.isBetaTester ?: false
        starGroup = user.group ?: "NULL_404"
        playerType.set(user.playerType ?: "")
        // Also writes the player type, mapped by transformIntoPlayerType, into PlayerTypeHolder,
        // which keeps a second copy outside these preferences.
        playertype.PlayerTypeHolder.playerType = user.playerType.transformIntoPlayerType()
        deliveryDurationInDays.set(user.deliveryDurationInDays ?: 0L)
        // Stores the name of the defaultComplexity value as a string.
        playerComplexityLevel = user.defaultComplexity.name
        garteRiaCompleted = user.isGarteRiaFinished ?: false
        freePlayBalance = user.freePlayBalance ?: -1
        freePlayFtueFinished = user.isFreePlayFTUEFinished ?: false
    }

    override fun isGoogleCountrySupported(): Boolean {
        // The settings carry no list of supported countries: a known Google country counts.
        return googleCountry.isNotBlank()
    }

    override val abTestGroup: AbTestGroup
        get() {
            // The stored player type string selects the test group by matching an entry's key; an
            // empty or unmatched value gives NO_ABTEST.
            val type = playerType.get()
            return AbTestGroup.entries.firstOrNull { it.key == type } ?: AbTestGroup.NO_ABTEST
        }

    /**
     * Builds a model from only some of the stored values; every field not listed here keeps
     * UserApiModel's default. The access token comes from the session store, not from these
     * preferences.
     */
    override val user: UserApiModel
        get() = UserApiModel(
            avatar = avatar.get(),
            name = name.get(),
            wins = wins.get(),
            balance = balance.get(),
            unclaimedPrizes = unclaimedPrizes.get(),
            googleCountry = googleCountry,
            flags = UserFlagsModel(
                didPay = paid.get(),
                didClaim = claimed.get(),
                didExchange = hasExchanged,
                isDeveloper = developer.get(),
                isInternal = isInternal
            ),
            accessToken = deviceInfo.userAccessToken
        )

    override fun observeUserFirebaseId(): io.reactivex.rxjava3.core.Observable<String> = userFirebaseIdChanges
}
