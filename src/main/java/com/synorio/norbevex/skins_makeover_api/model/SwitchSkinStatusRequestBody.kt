/*
 * Parcelable request body holding a skin's active flag and an optional skin id.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwitchSkinStatusRequestBody(val isActive: Boolean, val skinId: String? = null) : Parcelable
