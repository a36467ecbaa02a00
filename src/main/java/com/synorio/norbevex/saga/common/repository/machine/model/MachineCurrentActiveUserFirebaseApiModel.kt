package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The no-arg constructor and nullable vars let each field stay null when absent from the source
 * data.
 */
@Parcelize
class MachineCurrentActiveUserFirebaseApiModel : Parcelable {
    var name: String? = null
    var avatar: String? = null

    var state: Int? = null
    var userId: String? = null
    var result: Int? = null
    var sessionId: String? = null
}
