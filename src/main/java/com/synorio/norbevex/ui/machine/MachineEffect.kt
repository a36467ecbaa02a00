package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import com.synorio.norbevex.util.dialogs.won.AlveVikResult

/**
 * One-shot events sent from the machine screen's logic to its UI, each carrying only the data its
 * dialog, navigation or purchase needs.
 */
sealed class MachineEffect {

    data object ReinitVideoPlayer: MachineEffect()

    data object NavigateToLobby: MachineEffect()

    data object NavigateToStore: MachineEffect()

    /**
     * Reuses RegularMachineState to say which gift box to open instead of a separate type.
     */
    data class NavigateToGiftBox(
        val giftBoxType: RegularMachineState,
    ): MachineEffect()

    data object NavigateToLevelUpDialog: MachineEffect()

    data class NavigateToLoseWithLevelUp(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class NavigateToLoseWithLevelUpKeys(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class ShowDynamicPlayOn(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class ShowDynamicPlayOnKeys(
        val gameCostInKeys: Int,
    ): MachineEffect()

    data class ShowDynamicPLayOnWithFreePlay(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class NavigateToLastWinningVideo(
        val userVideoModel: NorbevexUserVideoModel,
    ): MachineEffect()

    data class ShowWinDialog(
        val wonResult: AlveVikResult,
    ): MachineEffect()

    data class ShowWinKeysDialog(
        val winDialogModel: WonDialogPrizeModel,
    ): MachineEffect()

    data class ShowWinWithFreePlayDialog(
        val winDialogModel: WonDialogPrizeModel,
    ): MachineEffect()

    /**
     * totalPrizesCount and redeemValue are shown together, offering to exchange every listed prize
     * for one combined value.
     */
    data class ShowExchangeAllOfferDialog(
        val totalPrizesCount: Int,
        val redeemValue: Int,
    ): MachineEffect()

    data class ShowExchangeMultipleCelebrationDialog(
        val redeemValue: Int,
    ): MachineEffect()

    /**
     * leaveQueue tells the dialog whether the user is leaving the queue when taken to the purchase
     * flow.
     */
    data class ShowNewNotEnoughCoinsDialog(
        val purchasableItem: CustomPurchasableElementModel,
        val leaveQueue: Boolean,
    ): MachineEffect()

    data class ShowDemoOocDialog(
        val purchasableItem: CustomPurchasableElementModel,
    ): MachineEffect()

    /**
     * Holds a lambda, so equals/hashCode compare it by reference; two instances with separately
     * created lambdas are never equal even when the flags match.
     */
    data class StartCoinsStarsAnimation(
        val shouldShowLevelUpAnimation: Boolean = false,
        val onComplete: () -> Unit = {},
    ): MachineEffect()

    data object StartStarsAnimation: MachineEffect()

    data object ShowPreRatingDialog: MachineEffect()

    data class ShowPrizeUnavailableDialog(
        val limitationType: PrizeLimitationType,
    ): MachineEffect()

    data class PurchasePackage(
        val storeModel: StoreItemApiModel,
    ): MachineEffect()

    data class PurchaseSkin(
        val storeModel: StoreItemApiModel,
        val skinId: String,
    ): MachineEffect()

    data object ShowCelebrationUnlockUnlimitedDialog: MachineEffect()

    /**
     * ralneZaId names which out-of-coins offer is bought; demoPlayer marks a buyer in demo
     * mode.
     */
    data class PurchaseNewRalneZa(
        val storeModel: StoreItemApiModel,
        val ralneZaId: String,
        val demoPlayer: Boolean,
    ): MachineEffect()

    data object UnlockToolbar: MachineEffect()

    data object ShowCylaRixDialog: MachineEffect()

    data object FreePlayIntroductionDialog: MachineEffect()

    data object LeaveQueueToStoreDialog: MachineEffect()

    data object Finish: MachineEffect()

}
