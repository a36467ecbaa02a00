/*
 * Parcelable five-level priority enum, declared in order from VERY_HIGH down to VERY_LOW.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RenderPriority : Parcelable {
    VERY_HIGH,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW
}
