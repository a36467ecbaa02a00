/*
 * Joins one lobby prize with one game-ready machine into a MergedMachinePrizeModel, which is then
 * used for analytics and for picking a stream URL. The factory takes id, stream URLs, camera and
 * last-win fields from the machine, and price, flags, image and short name from the prize.
 * Nullable prize numbers fall back to 0, but gameCostInFreePlay is passed through without a
 * default.
 */
package com.synorio.norbevex.model.api.game

import com.synorio.norbevex.analytics.api.MachineAnalytics
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.firebase.game.toAnalytics

/**
 * Only the price of the chosen currency is kept. KEYS with gameCostInKeys 5 and cost 100 gives
 * priceKeys 5 and priceCoins 0. A currency that is neither KEYS nor COINS leaves both at 0.
 */
fun MergedMachinePrizeModel.analytics(gameCurrency: GameCurrency) = MachineAnalytics(
    idMergedMachinePrize = id,
    machineId = machineId,
    prizeId = prizeId,
    prizeSkillTier = prizeSkillTier,
    queue = queue,
    gameCurrency = gameCurrency.toAnalytics(),
    priceKeys = if (gameCurrency == GameCurrency.KEYS) gameCostInKeys else 0,
    priceCoins = if (gameCurrency == GameCurrency.COINS) cost else 0
)

/**
 * Nullable prize numbers default to zero.
 */
fun createMergedMachinePrizeModel(
    prize: LobbyPrizeApiModel,
    machine: GameReadyMachineApiModel,
) = MergedMachinePrizeModel(
    id = machine.id,
    machineId = machine.machineId,
    urlDirect1 = machine.urlDirect1,
    urlDirect2 = machine.urlDirect2,
    urlIndirect1 = machine.urlIndirect1,
    urlIndirect2 = machine.urlIndirect2,
    serverUrlApi = machine.serverUrlApi,
    mechanismType = machine.mechanismType,
    streamType = machine.streamType,
    sideCameraPosition = machine.sideCameraPosition,
    isForLatencyMonitoring = machine.isForLatencyMonitoring,
    snapshot = machine.snapshot,
    lastWinVideo = machine.lastWinVideo,
    lastWinner = machine.lastWinner,
    lastWinTimestamp = machine.lastWinTimestamp,
    prizeId = prize.prizeId,
    prizeSkillTier = prize.prizeSkillTier ?: 0,
    cost = prize.cost ?: 0,
    originalCost = prize.originalCost ?: 0,
    gameCostInKeys = prize.gameCostInKeys ?: 0,
    isLocked = prize.flags.isLocked,
    isNew = prize.flags.isNew,
    flags = prize.machineFlags,
    image = prize.image,
    prizeShortName = prize.shortName,
    isGoldenGiftBox = prize.flags.isGoldenGiftBox,
    keysAmount = prize.keysReward ?: 0,
    gameCostInFreePlay = prize.gameCostInFreePlay
)

/**
 * isDirect picks the direct or indirect pair and isFront picks slot 1 over slot 2, so direct and
 * not front yields urlDirect2.
 */
fun MergedMachinePrizeModel.getMachineUrl(
    isDirect: Boolean,
    isFront: Boolean
) = when {
    isDirect && isFront -> this.urlDirect1
    isDirect && !isFront -> this.urlDirect2
    !isDirect && isFront -> this.urlIndirect1
    else -> this.urlIndirect2
}
