/*
 * Moves a list of GameReadyMachineApiModel items through a Parcel and back. writeToParcel writes
 * the item count and then each item in turn. CREATOR reads the count and then that many items, in
 * the same order.
 */
package com.synorio.norbevex.model.api.game.machine

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel

data class GameReadyMachineArrayApiModel(
    val items: List<GameReadyMachineApiModel> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each item written in place
        parcel.writeInt(items.size)
        // Items carry no length or null markers, so each item's writeToParcel and its CREATOR must
        // consume exactly what was written.
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameReadyMachineArrayApiModel> = object : Parcelable.Creator<GameReadyMachineArrayApiModel> {
            override fun createFromParcel(parcel: Parcel): GameReadyMachineArrayApiModel {
                val size = parcel.readInt()
                val list = ArrayList<GameReadyMachineApiModel>(size)
                var index = 0
                // The loop reads exactly the count written first. For an empty list the count is
                // 0, so nothing is read.
                while (index != size) {
                    list.add(GameReadyMachineApiModel.CREATOR.createFromParcel(parcel))
                    index++
                }
                return GameReadyMachineArrayApiModel(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<GameReadyMachineArrayApiModel?>(size)
        }
    }
}
