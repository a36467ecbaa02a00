/*
 * Describes one machine, with its cost, prize, stream URLs, queue and last-winner data, and moves
 * it between Android components as a Parcel. writeToParcel writes the fields in a fixed sequence,
 * and CREATOR reads them back by position, nesting MachineFlagsModel, LastWinnerUserModel and
 * StreamType. A 0/1 int marker comes before each nullable nested value. Equality and hashing
 * depend only on id. The companion also keeps one emoji map for the whole process, which
 * makeEmojiMap fills and getEmojiMap returns.
 */
package com.synorio.norbevex.model.firebase.game

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.feature.machine.api.EmojiModel

/**
 * These names match the child keys that MachineFlagsModel.fromDataSnapshot reads.
 */
private const val FLAGS_VIP_KEY = "vip"
private const val FLAGS_IS_COMING_SOON_KEY = "isComingSoon"
private const val FLAGS_IS_HIDDEN_KEY = "isHidden"
private const val FLAGS_IS_COLLECTION_PRIZE_KEY = "isCollectionPrize"

/**
 * With all defaults this is an empty model. The var fields can be changed in place, and equals
 * ignores those changes because it compares only id.
 */
data class MachineModel(
    val id: String = "",
    val machineId: String = "",
    val cost: Int = 0,
    val originalCost: Int = 0,
    var isActive: Boolean = false,
    val isNew: Boolean = false,
    val pos: Int = 0,
    var queue: Int = 0,
    var flags: MachineFlagsModel = MachineFlagsModel(false, false, false, false),
    var lastWinTimestamp: Long = 0L,
    val image: String? = "",
    val prizeId: String = "",
    val urlDirect1: String = "",
    val urlDirect2: String = "",
    val urlIndirect1: String = "",
    val urlIndirect2: String = "",
    val wins: Int = 0,
    var watching: Int = 0,
    val serverUrlApi: String = "",
    var lastWinVideo: String? = null,
    var lastWinner: LastWinnerUserModel? = null,
    val machineInfo: String? = null,
    val snapshotSideView: String = "",
    val maxWinsToRefillPrizes: Int = 0,
    val sideCameraPosition: Int = CAMERA_RIGHT,
    val prizeShortName: String? = null,
    val prizeDescription: String? = null,
    val prizeName: String? = null,
    val prizeImage: String? = null,
    val title: String? = null,
    val skillLevel: String? = null,
    val prizeSkillTier: Int = 0,
    val prizeExchangeCoins: Int? = null,
    val isForLatencyMonitoring: Boolean = false,
    val collectionId: String? = null,
    val isGoldenGiftBox: Boolean = false,
    val isLocked: Boolean = false,
    val mechanismType: String? = null,
    val snapshot: String? = null,
    val streamType: StreamType? = null,
    var categoryId: String? = null,
) : Parcelable {

    // This is true only when sideCameraPosition is CAMERA_RIGHT (0), which is also the default.
    // CAMERA_LEFT (1) or any other value gives false.
    val isRight: Boolean
        get() = sideCameraPosition == CAMERA_RIGHT

    // Identity is the id alone, so two copies with different queue, watching or winner data
    // compare equal; hashCode is likewise taken from the id alone.
    override fun equals(other: Any?): Boolean {
        return (other is MachineModel) && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Fields go out in constructor order, and booleans are written as 1/0 ints. A new field must
    // be written here and read at the same position in CREATOR; otherwise every read after it is
    // shifted.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(machineId)
            writeInt(cost)
            writeInt(originalCost)
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isNew) 1 else 0)
            writeInt(pos)
            writeInt(queue)
            // The flags are written inline with no presence marker, because flags is non-null and
            // CREATOR always reads them.
            this@MachineModel.flags.writeToParcel(this, flags)
            writeLong(lastWinTimestamp)
            writeString(image)
            writeString(prizeId)
            writeString(urlDirect1)
            writeString(urlDirect2)
            writeString(urlIndirect1)
            writeString(urlIndirect2)
            writeInt(wins)
            writeInt(watching)
            writeString(serverUrlApi)
            writeString(lastWinVideo)
            // The marker int tells the reader whether a LastWinnerUserModel follows: 0 means
            // nothing follows, and 1 means its fields come next.
            if (lastWinner == null) writeInt(0)
            else {
                writeInt(1)
                lastWinner?.writeToParcel(this, flags)
            }
            writeString(machineInfo)
            writeString(snapshotSideView)
            writeInt(maxWinsToRefillPrizes)
            writeInt(sideCameraPosition)
            writeString(prizeShortName)
            writeString(prizeDescription)
            writeString(prizeName)
            writeString(prizeImage)
            writeString(title)
            writeString(this@MachineModel.skillLevel)
            writeInt(prizeSkillTier)
            // The same marker scheme applies here. A null value writes a single 0, while 250
            // writes two ints, 1 and then 250.
            if (prizeExchangeCoins == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(prizeExchangeCoins)
            }
            writeInt(if (isForLatencyMonitoring) 1 else 0)
            writeString(this@MachineModel.collectionId)
            writeInt(if (isGoldenGiftBox) 1 else 0)
            writeInt(if (this@MachineModel.isLocked) 1 else 0)
            writeString(mechanismType)
            writeString(snapshot)
            // A marker of 1 is followed by the enum's own parcel data, which CREATOR reads back
            // through the Parcelize creator for StreamType.
            if(streamType == null) writeInt(0)
            else {
                writeInt(1);
                streamType?.writeToParcel(this, flags)
            }
            writeString(this@MachineModel.categoryId)
        }
    }

    companion object {
        const val CAMERA_LEFT = 1
        const val CAMERA_RIGHT = 0
        /**
         * There is one map for every caller of the companion, keyed by emoji id. Instances do not
         * hold copies of it.
         */
        private val emojiMap = HashMap<String, EmojiModel>()
        @JvmField
        val CREATOR: Parcelable.Creator<MachineModel> =
            object : Parcelable.Creator<MachineModel> {

                // Each read takes the next value in writeToParcel's order. The !! reads line up
                // with the fields declared as non-null String, which writeToParcel never writes as
                // null. The nullable strings, such as image, are read without !!.
                override fun createFromParcel(source: Parcel): MachineModel =
                    MachineModel(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt(),
                        MachineFlagsModel.CREATOR.createFromParcel(source),
                        source.readLong(),
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else LastWinnerUserModel.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readInt() != 0,
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0) parcelableCreator<StreamType>().createFromParcel(source) else null,
                        source.readString(),
                    )

                override fun newArray(size: Int): Array<MachineModel?> = arrayOfNulls(size)
            }

        fun getEmojiMap(): HashMap<String, EmojiModel> {
            return emojiMap
        }

        /**
         * Entries are added or replaced, and the map is never cleared, so entries from earlier
         * calls remain. A null item or a null id falls back to one shared key, so a later such
         * entry overwrites an earlier one.
         */
        fun makeEmojiMap(list: List<EmojiFirebaseApiModel?>) {
            list.forEach {
                getEmojiMap().put(it?.id ?: "", EmojiModel(it))
            }
        }
    }
}
