/*
 * Backs the TimerPrefs contract with typed preference values split across two stores. appPrefs
 * holds offer start dates and last times, server sync time, the freebie shop state, the store sale
 * flag and the claw fields. userPrefs holds promotions, tournament flags, the daily missions pack,
 * the multiple-exchange time and the collection counters. Most members are delegated properties,
 * so callers read and assign them as plain fields, while a few are exposed as wrapper objects. The
 * only method sets the intro dialog flag, which is read-only outside this class.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import app.prefs.TimerPrefs
import app.prefs2.BooleanPref
import com.synorio.norbevex.core_prefs_impl.base.SetPref

class GameStatePrefs(
    appPrefs: SharedPreferences,
    userPrefs: SharedPreferences
) : TimerPrefs {

    /**
     * The shown-promotions set and the updates set use separate keys, so a promotion id can be in
     * either set, both or neither.
     */
    override val shownPromotions: SetPref<String>      = SetPref<String>      (userPrefs, KEY_SET_OF_PROMOTIONS)
    override val promotionsWithUpdates: SetPref<String> = SetPref<String>     (userPrefs, KEY_HAS_PROMOTION_UPDATES)
    override var promotionHasUpdatesArrowAnimationTrigger by SharedPrefsBoolean   (userPrefs, KEY_HAS_PROMOTION_UPDATES_ARROW_ANIMATION_TRIGGER, false)

    /**
     * The collection values are private and stored per user. Their defaults mark the first opening
     * and the greeting as pending, with no unseen prizes.
     */
    private val userFirstOpenedCollections             = SharedPrefsBoolean(userPrefs, KEY_USER_FIRST_OPENED_COLLECTIONS, default = true)
    private var unseenCollectionPrizesCount            by SharedPrefsInt(userPrefs, KEY_UNSEEN_COLLECTION_PRIZES, default = 0)
    private var shouldShowCollectionGreeting           by SharedPrefsBoolean(userPrefs, KEY_COLLECTION_GREETING_WAS_SHOWN, default = true)

    override var wasCurrentTournamentPresented         by SharedPrefsBoolean   (userPrefs, KEY_DID_CURRENT_TOURNAMENT_PRESENT, false)
    /**
     * Only markSelnoZoIntroDialogShown writes this, so within this class it can only go
     * from false to true.
     */
    override var didSelnoZoIntroDialogShown     by SharedPrefsBoolean   (userPrefs, KEY_DID_REWARD_CALENDAR_INTRO_DIALOG_SHOW, false)
        private set
    override var wasCurrentTournamentTutorialPresented by SharedPrefsBoolean   (userPrefs, KEY_DID_CURRENT_TOURNAMENT_TUTORIAL_PRESENT, false)

    /**
     * The shop's open state comes from appPrefs, while whether to show its indicator comes from
     * userPrefs.
     */
    override var currentFreebieShopIsOpened            by SharedPrefsBoolean(appPrefs,  KEY_CURRENT_FREEBIE_SHOP_OPEN_STATUS, default = false)
    override val shouldShowFreebieShopIndicator: BooleanPref = SharedPrefsBoolean(userPrefs, KEY_SHOULD_SHOW_FREEBIE_SHOP_INDICATOR, default = false)

    /**
     * The store sale flag is a wrapper object in appPrefs that defaults to false. The happy hour
     * start is a Long with no explicit default.
     */
    override val isStoreSaleActive: BooleanPref        = SharedPrefsBoolean(appPrefs,  KEY_USER_IS_STORE_SALE_ACTIVE, default = false)
    override var currentHappyHourStartDate             by SharedPrefsLong   (appPrefs,  KEY_CURRENT_HAPPY_HOUR_START_DATE)

    /**
     * The daily missions pack id is per user. The offer start dates and last-time values below are
     * app-wide, except the multiple-exchange time further down, which is per user.
     */
    override var currentDailyMissionsPackId            by SharedPrefsLong   (userPrefs, KEY_CURRENT_DAILY_MISSIONS_PACK_ID)
    /**
     * currentJalmeMexStartDate and jalmeMexLastTimeMillis are stored under the rolling-offer key
     * constants.
     */
    override var currentJalmeMexStartDate          by SharedPrefsLong   (appPrefs,  KEY_CURRENT_ROLLING_OFFER_START_DATE)
    override var currentTimeLimitedPersonalOfferStartDate by SharedPrefsLong (appPrefs,  KEY_CURRENT_TIME_LIMITED_PERSONAL_OFFER_START_DATE)
    override var jalmeMexLastTimeMillis            by SharedPrefsLong   (appPrefs,  KEY_ROLLING_OFFER_LAST_TIME_MILLIS)
    override var personalOfferLastTimeMillis           by SharedPrefsLong   (appPrefs,  KEY_PERSONAL_OFFER_LAST_TIME_MILLIS)
    override var serverTimeSyncLastTimeMillis          by SharedPrefsLong   (appPrefs,  KEY_SERVER_TIME_SYNC_LAST_TIME_MILLIS)
    override var currentFreebieShopAvailableTill       by SharedPrefsLong   (appPrefs,  KEY_CURRENT_FREEBIE_SHOP_AVAILABLE_TILL)

    override var multipleExchangeOnOOCLastTimeMillis   by SharedPrefsLong   (userPrefs, KEY_MULTIPLE_EXCHANGE_ON_OOC_LAST_TIME_MILLIS)
    override var timeLimitedPersonalOfferLastTimeMillis by SharedPrefsLong  (appPrefs, KEY_TIME_LIMITED_PERSONAL_OFFER_LAST_TIME_MILLIS)


    //GREAT CLAW
    override var lastIxnoDorId                       by SharedPrefsString (appPrefs, KEY_LAST_GREAT_CLAW_ID)

    /**
     * The stage number defaults to 0 while the daily mission count defaults to -1, so a stored
     * count of 0 stays distinct from the unset value.
     */
    override var lastAchievedStageNumber               by SharedPrefsInt    (appPrefs, KEY_LAST_GREAT_CLAW_ACHIEVED_STAGE, default = 0)
    override var lastDailyMissionCountForClaw          by SharedPrefsInt    (appPrefs, KEY_LAST_DAILY_MISSION_COUNT_FOR_CLAW, default = -1)


    /**
     * Stored under the claw-presented key in appPrefs and false until written.
     */
    override var wasCurrentIxnoDorPresented by SharedPrefsBoolean(appPrefs, KEY_WAS_CURRENT_GREAT_CLAW_PRESENTED, default = false)


    /**
     * This is the only way to set the flag. It writes true, so calling it again changes nothing.
     */
    override fun markSelnoZoIntroDialogShown() {
        didSelnoZoIntroDialogShown = true
    }

    /**
     * Each key string must stay unchanged, or previously stored values become unreachable and
     * reads fall back to their defaults. Several constants differ from their string, such as
     * KEY_DID_CURRENT_TOURNAMENT_PRESENT, which maps to WAS_CURRENT_TOURNAMENT_PRESENTED.
     */
    companion object {
        private const val KEY_USER_FIRST_OPENED_COLLECTIONS = "USER_FIRST_OPENED_COLLECTIONS"
        private const val KEY_UNSEEN_COLLECTION_PRIZES = "UNSEEN_COLLECTION_PRIZES_KEY"
        private const val KEY_COLLECTION_GREETING_WAS_SHOWN = "COLLECTION_GREETING_WAS_SHOWN"

        private const val KEY_DID_CURRENT_TOURNAMENT_PRESENT = "WAS_CURRENT_TOURNAMENT_PRESENTED"
        private const val KEY_DID_REWARD_CALENDAR_INTRO_DIALOG_SHOW = "DID_REWARD_CALENDAR_INTRO_DIALOG_SHOWN"
        private const val KEY_DID_CURRENT_TOURNAMENT_TUTORIAL_PRESENT = "WAS_CURRENT_TOURNAMENT_TUTORIAL_PRESENTED"
        private const val KEY_HAS_PROMOTION_UPDATES = "PROMOTION_HAS_UPDATES"

        private const val KEY_CURRENT_FREEBIE_SHOP_OPEN_STATUS = "CURRENT_FREEBIE_SHOP_OPEN_STATUS"
        private const val KEY_SHOULD_SHOW_FREEBIE_SHOP_INDICATOR = "SHOULD_SHOW_FREEBIE_SHOP_INDICATOR"
        private const val KEY_SET_OF_PROMOTIONS = "PROMOTION_WAS_SHOWN"

        private const val KEY_USER_IS_STORE_SALE_ACTIVE = "IS_STORE_SALE_ACTIVE"
        private const val KEY_CURRENT_HAPPY_HOUR_START_DATE = "CURRENT_HAPPY_HOUR_START_DATE"

        private const val KEY_CURRENT_DAILY_MISSIONS_PACK_ID = "CURRENT_DAILY_MISSIONS_PACK_ID"
        private const val KEY_CURRENT_ROLLING_OFFER_START_DATE = "CURRENT_ROLLING_OFFER_START_DATE"
        private const val KEY_CURRENT_TIME_LIMITED_PERSONAL_OFFER_START_DATE = "CURRENT_TIME_LIMITED_PERSONAL_OFFER_START_DATE"

        private const val KEY_ROLLING_OFFER_LAST_TIME_MILLIS = "ROLLING_OFFER_LAST_TIME_MILLIS"
        private const val KEY_PERSONAL_OFFER_LAST_TIME_MILLIS = "PERSONAL_OFFER_LAST_TIME_MILLIS"
        private const val KEY_SERVER_TIME_SYNC_LAST_TIME_MILLIS = "SERVER_TIME_SYNC_LAST_TIME_MILLIS"
        private const val KEY_CURRENT_FREEBIE_SHOP_AVAILABLE_TILL = "CURRENT_FREEBIE_SHOP_AVAILABLE_TILL"

        private const val KEY_MULTIPLE_EXCHANGE_ON_OOC_LAST_TIME_MILLIS = "MULTIPLE_EXCHANGE_ON_OOC_LAST_TIME_MILLIS"
        private const val KEY_TIME_LIMITED_PERSONAL_OFFER_LAST_TIME_MILLIS = "TIME_LIMITED_PERSONAL_OFFER_LAST_TIME_MILLIS"
        //GREAT CLAW
        private const val KEY_WAS_CURRENT_GREAT_CLAW_PRESENTED = "WAS_CURRENT_GREAT_CLAW_PRESENTED"

        private const val KEY_LAST_GREAT_CLAW_ID = "LAST_GREAT_CLAW_ID"
        private const val KEY_LAST_DAILY_MISSION_COUNT_FOR_CLAW = "LAST_DAILY_MISSION_COUNT_FOR_CLAW"
        private const val KEY_LAST_GREAT_CLAW_ACHIEVED_STAGE = "LAST_GREAT_CLAW_ACHIEVED_STAGE"


        private const val KEY_HAS_PROMOTION_UPDATES_ARROW_ANIMATION_TRIGGER = "PROMOTION_HAS_UPDATES_ARROW_ANIMATION_TRIGGER"
    }
}
