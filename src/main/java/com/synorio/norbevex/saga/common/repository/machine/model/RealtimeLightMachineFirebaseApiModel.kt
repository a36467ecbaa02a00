package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The defaults apply to any field left unset: empty strings, zero counts and timestamp, and
 * inactive.
 */
@Parcelize
class RealtimeLightMachineFirebaseApiModel : Parcelable {
    var lastWinnerAvatar: String = ""
    var lastWinVideo: String = ""
    var snapshot: String = ""
    var queue: Int = 0
    var isActive: Boolean = false
    var lastWinnerName: String = ""
    var watching: Int = 0
    var lastWinTimestamp: Long = 0L

    // Bean-style accessors for the "isActive" field alongside the property's own isActive()/setActive()
    fun getIsActive(): Boolean = isActive

    /**
     * Forwards to isActive, so both accessor pairs read and write the same field.
     */
    fun setIsActive(isActive: Boolean) {
        this.isActive = isActive
    }
}
