/*
 * Parcelable wrapper that holds a list of saga status entries.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SagaUserStatusResponseModel(
    val items: List<SagaUserStatusModel>
) : Parcelable
