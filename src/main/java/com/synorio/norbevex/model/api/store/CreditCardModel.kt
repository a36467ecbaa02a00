/*
 * Holds a card's last four digits and type; Parcelable for passing between Android components.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardModel constructor(
	val cardLastFourDigits: String,
	val cardType: String
) : Parcelable
