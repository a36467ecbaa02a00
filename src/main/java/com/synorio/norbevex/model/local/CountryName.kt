/*
 * Pairs a country name with its code, printed as "name: code".
 */
package com.synorio.norbevex.model.local

data class CountryName(
    val name: String,
    val code: String
) {
    override fun toString(): String {
        return "$name: $code"
    }
}
