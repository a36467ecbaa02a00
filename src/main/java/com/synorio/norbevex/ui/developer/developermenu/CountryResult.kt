/*
 * A sealed result whose only case, Error, has a default message.
 */
package com.synorio.norbevex.ui.developer.developermenu

sealed class CountryResult {
    data class Error(val message: String = "There is no such country code") : CountryResult()
}
