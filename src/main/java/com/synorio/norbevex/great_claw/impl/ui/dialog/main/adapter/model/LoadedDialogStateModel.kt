/*
 * Holds the loaded dialog data: the completed-mission count, one cell per stage and an
 * availability time. It is written to a Parcel by hand and read back by CREATOR. The read order
 * must match writeToParcel exactly: an int, a cell count, the cells, then a long.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model

import android.os.Parcel
import android.os.Parcelable

data class LoadedDialogStateModel(
    val completedMissions: Int,
    val progressionCells: List<ProgressionCellModel> = emptyList(),
    val availableTill: Long = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadedDialogStateModel> {
            override fun createFromParcel(parcel: Parcel): LoadedDialogStateModel {
                val completedMissions = parcel.readInt()
                val progressionCells = mutableListOf<ProgressionCellModel>().apply {
                    // The count written before the cells sets how many are read, so an empty list
                    // round-trips as a count of 0.
                    repeat(parcel.readInt()) {
                        // Cells carry no type header, so they are rebuilt directly with
                        // ProgressionCellModel's creator.
                        add(ProgressionCellModel.CREATOR.createFromParcel(parcel))
                    }
                }
                val availableTill = parcel.readLong()
                return LoadedDialogStateModel(completedMissions, progressionCells, availableTill)
            }

            override fun newArray(size: Int): Array<LoadedDialogStateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(completedMissions)
        writeInt(progressionCells.size)
        // Each cell writes its fields inline, in the order its CREATOR reads them.
        progressionCells.forEach { it.writeToParcel(out, flags) }
        writeLong(availableTill)
    }

}
