/*
 * Defines the events the lobby view model sends to its screen as a sealed hierarchy, so a when
 * over LobbyEvent can be exhaustive. Singleton objects mark events with no data, data classes
 * carry the models a dialog or navigation needs, and NamedPopup subtypes add a fixed title. The
 * last group is documented as sent by LobbyViewModel after prize clicks, animations and refreshes.
 */
package com.synorio.norbevex.ui.lobby

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import lobbyflow.PrizeClickSource
import com.synorio.norbevex.model.local.TournamentRewardModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.util.dialogs.HappyHourDialogModel
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

/**
 * Data subclasses compare by their own constructor fields only; the NamedPopup title is not part
 * of equals or hashCode, and objects equal only themselves.
 */
sealed class LobbyEvent {

    /** Popup events that carry a title. */
    abstract class NamedPopup(val title: String) : LobbyEvent()

    /**
     * Carries neither data nor a title.
     */
    object EmptyPopup : LobbyEvent()

    /**
     * This is the event IntChangeAction sends for any integer change.
     */
    object OpaqueActionA : LobbyEvent()

    object OpaqueActionB : LobbyEvent()

    object OpaqueActionC : LobbyEvent()

    // ------------------------------------------

    data class MachineInfoDialog(
        val mergedMachinePrizeModel: MergedMachinePrizeModel,
        val prizeModel: BasicPrizeModel
    ) : LobbyEvent()

    /**
     * Unlike MachineInfoDialog, carries only the prize and no machine.
     */
    data class PrizeInfoDialog(
        val prizeModel: BasicPrizeModel
    ) : LobbyEvent()

    /**
     * Carries the machine without a prize model.
     */
    data class WatchMachine(
        val mergedMachinePrizeModel: MergedMachinePrizeModel
    ) : LobbyEvent()

    /**
     * One of the NamedPopup singletons: its title is fixed at construction and it carries no
     * model.
     */
    object BrazePopup : NamedPopup("Braze")

    // ------------------------------------------

    data class Calendar(
        val calendarApiDataModel: CalendarApiDataModel
    ) : NamedPopup("Reward Calendar")

    /**
     * Sent by CalendarCallback just before the Calendar event, only while the intro flag is unset.
     */
    object SelnoZoIntroPopup : NamedPopup("Reward Calendar intro pop up")

    // ------------------------------------------

    object SubscriptionOfferPopup : NamedPopup("Subscription offer")

    /**
     * Shares its title with SubscriptionOfferPopup, so the title alone cannot tell the two apart.
     */
    object SubscriptionOfferAltPopup : NamedPopup("Subscription offer")

    // ------------------------------------------

    object FreePlayInfoPopup : NamedPopup("Free Play info")

    // ------------------------------------------

    object DismissOfferEvent : NamedPopup("FTUE popups")

    // ------------------------------------------

    data class TierUp(
        val newTier: Int,
    ) : NamedPopup("Tier up")

    /**
     * Sent by RewardDialogCallback ahead of TierUp when an accepted dialog reaches level 1.
     */
    object TierTutorialPopup : NamedPopup("Tier tutorial")

    // ------------------------------------------

    object KeysIntroPopup : NamedPopup("Keys intro pop up")

    // ------------------------------------------

    data class HappyHour(
        val model: HappyHourDialogModel,
    ) : NamedPopup("Happy Hour")

    // ------------------------------------------

    data class DailyMissionDialog(
        val dailyMissionModel: DailyMissionModel
    ) : NamedPopup("Daily Mission")

    // ------------------------------------------

    data class JalmeMex(
        val forceShow: Boolean
    ) : NamedPopup("Rolling Offer")

    // ------------------------------------------

    data class ShowAdVideoReward(
        val rewardDialogDataModel: RewardDialogDataModel
    ) : LobbyEvent()

    // ------------------------------------------

    data class PersonalOffer(
        val personalOfferModel: PersonalOfferModel
    ) : NamedPopup("Personal Offer")

    // ------------------------------------------

    data class TimeLimitedPersonalOffer(
        val model: TimeLimitedPersonalOfferModel,
        val trigger: TimeLimitedPersonalOfferTrigger
    ) : NamedPopup("TLPO")

    // ------------------------------------------

    object RateUsPopup : NamedPopup("Rate us")

    // ------------------------------------------

    data class TournamentBoard(val boardId: String) : NamedPopup("Tournament")

    /**
     * Same title as TournamentBoard; only the type and the payload tell them apart.
     */
    data class TournamentReward(
        val model: TournamentRewardModel
    ) : NamedPopup("Tournament")

    // ------------------------------------------

    data class DemoUnlockFullExperienceDialog(
        val fromDemoLowBalanceDialog: Boolean,
        val gameSessionId: String?,
    ) : LobbyEvent()

    // ------------------------------------------

    data class DemoLowBalanceDialog(val sessionId: String?) : NamedPopup(title = "Demo low balance popup")

    // ------------------------------------------

    object DemoRoomWelcomePopup : NamedPopup("Demo room welcome popup")

    // ------------------------------------------

    object DemoRoomAwesomePopup : NamedPopup("Demo room awesome popup")

    // ------------------------------------------

    data class ShowDemoWinnersOfferDialog(val gameSessionId: String) : NamedPopup("Demo room winners offer popup")

    // ------------------------------------------ sent by LobbyViewModel to the lobby screen

    /** The reward animations have finished: the lobby plays its adding animation. */
    object PlayAddingAnimation : LobbyEvent()

    /** The prize cannot be played now; its details are shown instead. */
    data class ShowPrizeInfo(val prize: BasicPrizeModel) : LobbyEvent()

    /** The prize's machine is ready to be opened. */
    data class OpenMachine(val prize: LobbyPrizeApiModel, val source: PrizeClickSource) : LobbyEvent()

    /** The prize becomes available later. */
    object PrizeNotAvailableYet : LobbyEvent()

    /**
     * The only payload is fromAnimation; like the other events in this group it has no title.
     */
    data class OpenPromotions(val fromAnimation: Boolean) : LobbyEvent()

    /**
     * Carries the same board id as TournamentBoard but is not a NamedPopup, so it has no title.
     */
    data class OpenTournament(val boardId: String) : LobbyEvent()

    /** After a lobby refresh: the offers may be shown again. */
    object OfferRefreshEvent : LobbyEvent()

    /** After a lobby refresh: the user's coins are known. */
    object CoinsLoadedEvent : LobbyEvent()

    /** After a lobby refresh: the selected category is drawn again. */
    object RefreshEvent : LobbyEvent()
}
