/*
 * A parcelable holder for an optional popup mode cost, where null means unset.
 */
package com.synorio.norbevex.firebasesettings_api.popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopupModeItem(
    var cost: Int? = null
) : Parcelable
