package com.synorio.norbevex.model.api.user

import androidx.annotation.Keep

@Keep
data class CountryModel(
    val countryName: String = "",
    val countryCode: String = "",
) {
    // Two countries match when their codes are equal.
    override fun equals(other: Any?): Boolean {
        if (other is CountryModel) {
            // The code alone decides a match, so a model with an empty name still matches any
            // other with an equal code.
            return countryCode == other.countryCode
        }
        // Any non-CountryModel falls back to identity equality, which is always false here.
        return super.equals(other)
    }

    override fun hashCode(): Int = countryCode.hashCode()
}
