/*
 * Holds the machine's current active user in nullable fields that are set after construction.
 * Every field is IgnoredOnParcel, so a parcelled copy comes back with all of them null.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class MachineCurrentActiveUserFirebaseApiModel : Parcelable {
    @IgnoredOnParcel
    var name: String? = null
    @IgnoredOnParcel
    var avatar: String? = null

    @IgnoredOnParcel
    var state: Int? = null
    @IgnoredOnParcel
    var userId: String? = null
    @IgnoredOnParcel
    var result: Int? = null
    @IgnoredOnParcel
    var sessionId: String? = null
}
