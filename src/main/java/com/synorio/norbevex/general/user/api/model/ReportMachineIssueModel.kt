/*
 * Identifies the machine that an issue report refers to and parcels that ID as one string.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class ReportMachineIssueModel(val machineId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(machineId)
    }


    companion object CREATOR : Parcelable.Creator<ReportMachineIssueModel> {
        override fun createFromParcel(parcel: Parcel): ReportMachineIssueModel {
            // The machine ID is the only value in the parcel, so one readString restores it; the
            // !! throws if it was null.
            return ReportMachineIssueModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReportMachineIssueModel?> {
            return arrayOfNulls(size)
        }
    }

}
