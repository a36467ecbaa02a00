/*
 * Models, as one closed type, the distinct actions that can be requested: navigation, dialogs to
 * show, purchases to start, animations to run and finishing. Cases with no input are data objects,
 * so each is a single shared instance with generated equality and toString. Cases that need input
 * are data classes whose fields carry it. Because the hierarchy is sealed, a when over
 * MachineEffect can be exhaustive without an else branch.
 */
package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import com.synorio.norbevex.util.dialogs.won.AlveVikResult

/**
 * Every subtype must be declared in this file. Adding one makes each exhaustive when over
 * MachineEffect fail to compile until it handles the new case.
 */
sealed class MachineEffect {

    data object ReinitVideoPlayerEffect: MachineEffect()

    data object NavigateToLobbyEffect: MachineEffect()

    data object NavigateToStoreEffect: MachineEffect()

    data class NavigateToGiftBoxEffect(
        val giftBoxType: RegularMachineState,
    ): MachineEffect()

    data object NavigateToLevelUpDialogEffect: MachineEffect()

    data class NavigateToLoseWithLevelUpEffect(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class NavigateToLoseWithLevelUpKeysEffect(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class ShowDynamicPlayOnEffect(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    /**
     * Unlike the other play-on variants, this one carries only a game cost in keys as a plain Int,
     * not a LoseDialogInfo.
     */
    data class ShowDynamicPlayOnKeysEffect(
        val gameCostInKeys: Int,
    ): MachineEffect()

    data class ShowDynamicPLayOnWithFreePlayEffect(
        val loseInfo: LoseDialogInfo,
    ): MachineEffect()

    data class NavigateToLastWinningVideoEffect(
        val userVideoModel: NorbevexUserVideoModel,
    ): MachineEffect()

    data class ShowWinDialogEffect(
        val wonResult: AlveVikResult,
    ): MachineEffect()

    data class ShowWinKeysDialogEffect(
        val winDialogModel: WonDialogPrizeModel,
    ): MachineEffect()

    data class ShowWinWithFreePlayDialogEffect(
        val winDialogModel: WonDialogPrizeModel,
    ): MachineEffect()

    /**
     * Both values are plain Ints with no range check here, so zero or negative counts pass through
     * unchanged.
     */
    data class ShowExchangeAllOfferDialogEffect(
        val totalPrizesCount: Int,
        val redeemValue: Int,
    ): MachineEffect()

    data class ShowExchangeMultipleCelebrationDialogEffect(
        val redeemValue: Int,
    ): MachineEffect()

    /**
     * leaveQueue has no default, so every construction must set it explicitly.
     */
    data class ShowNewNotEnoughCoinsDialogEffect(
        val purchasableItem: CustomPurchasableElementModel,
        val leaveQueue: Boolean,
    ): MachineEffect()

    data class ShowDemoOocDialogEffect(
        val purchasableItem: CustomPurchasableElementModel,
    ): MachineEffect()

    /**
     * Both fields have defaults, so StartCoinsStarsAnimationEffect() means no level-up animation
     * and a no-op callback. The generated equals compares onComplete by reference, so two
     * instances holding distinct lambdas are never equal, even when the flag matches.
     */
    data class StartCoinsStarsAnimationEffect(
        val shouldShowLevelUpAnimation: Boolean = false,
        val onComplete: () -> Unit = {},
    ): MachineEffect()

    data object StartStarsAnimationEffect: MachineEffect()

    data object ShowPreRatingDialogEffect: MachineEffect()

    data class ShowPrizeUnavailableDialogEffect(
        val limitationType: PrizeLimitationType,
    ): MachineEffect()

    data class PurchasePackageEffect(
        val storeModel: StoreItemApiModel,
    ): MachineEffect()

    /**
     * The skin id is passed alongside the store model rather than read from it here.
     */
    data class PurchaseSkinEffect(
        val storeModel: StoreItemApiModel,
        val skinId: String,
    ): MachineEffect()

    data object ShowCelebrationUnlockUnlimitedDialogEffect: MachineEffect()

    /**
     * ralneZaId names which out-of-coins offer is bought; demoPlayer marks a buyer in demo
     * mode.
     */
    data class PurchaseNewRalneZaEffect(
        val storeModel: StoreItemApiModel,
        val ralneZaId: String,
        val demoPlayer: Boolean,
    ): MachineEffect()

    data object UnlockToolbarEffect: MachineEffect()

    data object ShowCylaRixDialogEffect: MachineEffect()

    data object FreePlayIntroductionDialogEffect: MachineEffect()

    data object ShowLeaveQueueToStoreDialogEffect: MachineEffect()

    data object FinishEffect: MachineEffect()

    data object ShowLevelUpFullFlowDialogEffect: MachineEffect()

    data object SendNavigationEventEffect: MachineEffect()

}
