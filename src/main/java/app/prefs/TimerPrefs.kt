/*
 * Keeps the shown-states and timing of promotions, offers, tournaments and events. Most members
 * are plain read-write properties; the two string sets and two flags come as preference wrappers
 * that callers read or write through their own API.
 */
package app.prefs

import app.prefs2.BooleanPref
import com.synorio.norbevex.core_prefs_impl.base.SetPref

/** Times and shown-states of promotions, offers and events (implemented by app.prefs3.GameStatePrefs). */
interface TimerPrefs {
    val shownPromotions: SetPref<String>
    val promotionsWithUpdates: SetPref<String>
    var promotionHasUpdatesArrowAnimationTrigger: Boolean
    var wasCurrentTournamentPresented: Boolean
    /**
     * Read-only here, so markSelnoZoIntroDialogShown is the only member of this interface that can
     * change it.
     */
    val didSelnoZoIntroDialogShown: Boolean
    var wasCurrentTournamentTutorialPresented: Boolean
    var currentFreebieShopIsOpened: Boolean
    val shouldShowFreebieShopIndicator: BooleanPref
    val isStoreSaleActive: BooleanPref
    var currentHappyHourStartDate: Long
    var currentDailyMissionsPackId: Long
    var currentJalmeMexStartDate: Long
    var currentTimeLimitedPersonalOfferStartDate: Long
    var jalmeMexLastTimeMillis: Long
    var personalOfferLastTimeMillis: Long
    var serverTimeSyncLastTimeMillis: Long
    var currentFreebieShopAvailableTill: Long
    var multipleExchangeOnOOCLastTimeMillis: Long
    var timeLimitedPersonalOfferLastTimeMillis: Long
    var lastIxnoDorId: String
    var lastAchievedStageNumber: Int
    var lastDailyMissionCountForClaw: Int
    var wasCurrentIxnoDorPresented: Boolean
    fun markSelnoZoIntroDialogShown()
}
