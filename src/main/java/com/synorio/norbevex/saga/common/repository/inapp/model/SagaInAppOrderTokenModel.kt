/*
 * Carries one purchase token as a Parcelable generated by Parcelize.
 */
package com.synorio.norbevex.saga.common.repository.inapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SagaInAppOrderTokenModel(val purchaseToken: String) : Parcelable
