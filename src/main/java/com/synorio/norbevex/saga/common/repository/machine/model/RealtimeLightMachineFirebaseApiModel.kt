/*
 * Holds a machine's live state, such as queue and watcher counts, the active flag, a snapshot and
 * last-winner details, each with a non-null default. Every field is IgnoredOnParcel, so parcelling
 * restores only the defaults.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class RealtimeLightMachineFirebaseApiModel : Parcelable {
    @IgnoredOnParcel
    var lastWinnerAvatar: String = ""
    @IgnoredOnParcel
    var lastWinVideo: String = ""
    @IgnoredOnParcel
    var snapshot: String = ""
    @IgnoredOnParcel
    var queue: Int = 0
    @IgnoredOnParcel
    var isActive: Boolean = false
    @IgnoredOnParcel
    var lastWinnerName: String = ""
    @IgnoredOnParcel
    var watching: Int = 0
    @IgnoredOnParcel
    var lastWinTimestamp: Long = 0L

    // Bean-style accessors for the "isActive" field alongside the property's own isActive()/setActive()
    fun getIsActive(): Boolean = isActive

    /**
     * Writes the same backing property as the isActive setter, so both accessor pairs always
     * agree.
     */
    fun setIsActive(isActive: Boolean) {
        this.isActive = isActive
    }
}
