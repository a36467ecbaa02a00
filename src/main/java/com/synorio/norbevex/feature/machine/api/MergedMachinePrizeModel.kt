package com.synorio.norbevex.feature.machine.api

import android.os.Parcelable
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.model.firebase.game.MachineModel
import kotlinx.parcelize.Parcelize

/**
 * Camera indices are zero-based, with the right camera first.
 */
const val CAMERA_RIGHT: Int = 0
const val CAMERA_LEFT : Int = 1

@Parcelize
data class MergedMachinePrizeModel(
    val id: String = "",
    val machineId: String = "",

    var categoryId: String? = null,

    val urlDirect1: String = "",
    val urlDirect2: String = "",
    val urlIndirect1: String = "",
    val urlIndirect2: String = "",
    val serverUrlApi: String = "",
    val mechanismType: String? = null,
    val streamType: StreamType? = null,
    val sideCameraPosition: Int = 0,
    val isForLatencyMonitoring: Boolean = false,
    val snapshot: String? = null,
    var lastWinVideo: String? = null,
    var lastWinner: LastWinnerUserModel? = null,
    var lastWinTimestamp: Long = 0L,

    val prizeId: String = "",
    val prizeSkillTier: Int = 0,
    val cost: Int = 0,
    val originalCost: Int = 0,
    val gameCostInKeys: Int = 0,
    var isActive: Boolean = false,
    val isLocked: Boolean = false,
    val isNew: Boolean = false,
    var flags: MachineFlagsModel = MachineFlagsModel(false, false, false, false),
    var queue: Int = 0,
    var watching: Int = 0,
    val prizeImage: String? = null,
    val prizeShortName: String? = null,
    val isGoldenGiftBox: Boolean = false,

    val image: String? = "",
    val pos: Int = 0,
    val maxWinsToRefillPrizes: Int = 0,
    val keysAmount: Int = 0,
    val gameCostInFreePlay: Int = 0,
) : Parcelable {

    /**
     * Zero or a negative cost in free play means the prize is not free-play.
     */
    val isFreePlayPrize: Boolean
        get() = gameCostInFreePlay > 0

    fun isKeyPrize(): Boolean {
        // A key prize grants keys and costs nothing now or before. Any nonzero cost or
        // originalCost rules it out, whatever keysAmount is.
        return keysAmount > 0 && cost == 0 && originalCost == 0
    }

    // Two models are equal when they share the same id
    override fun equals(other: Any?): Boolean {
        // Equality checks only id, so two copies with different queue, watching or flags still
        // compare equal. hashCode likewise uses only id, so equal models hash the same.
        return other is MergedMachinePrizeModel
                && other.id == this.id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Only position 0 counts as right; any other value, negative included, counts as not right.
     */
    fun isRight(): Boolean = sideCameraPosition == 0


    companion object {
        // The emoji map is the one MachineModel keeps for every machine screen.
        fun makeEmojiMap(list: List<EmojiFirebaseApiModel?>) = MachineModel.makeEmojiMap(list)
    }
}
