/*
 * Parcelable wrapper holding a list of saga user status entries.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SagaUserStatusListModel(
    val items: List<SagaUserStatusApiModel>
) : Parcelable
