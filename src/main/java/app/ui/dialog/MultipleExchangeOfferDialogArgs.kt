/*
 * Restores the offer dialog's three required arguments, two integers and one Boolean, from a
 * navigation Bundle. Each key is checked and read in declaration order, so the first missing key
 * decides which IllegalArgumentException is thrown.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class MultipleExchangeOfferDialogArgs(
    val coinsAmountToGet: Int,
    val totalPrizesToExchange: Int,
    val shouldOfferExchangeAllPrizes: Boolean) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleExchangeOfferDialogArgs {
            bundle.classLoader = MultipleExchangeOfferDialogArgs::class
                    .java
                    .classLoader
            // getInt returns 0 for an absent key, so without this check a missing coin amount
            // would read as 0.
            if (!bundle.containsKey("coinsAmountToGet")) {
                throw IllegalArgumentException(
                        "Required argument \"coinsAmountToGet\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val coinsAmountToGet = bundle.getInt("coinsAmountToGet")
            if (!bundle.containsKey("totalPrizesToExchange")) {
                throw IllegalArgumentException(
                        "Required argument \"totalPrizesToExchange\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val totalPrizesToExchange = bundle.getInt("totalPrizesToExchange")
            // In the same way, getBoolean returns false for an absent key, which would silently
            // mean that no exchange-all offer is made.
            if (!bundle.containsKey("shouldOfferExchangeAllPrizes")) {
                throw IllegalArgumentException(
                        "Required argument \"shouldOfferExchangeAllPrizes\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val shouldOfferExchangeAllPrizes =
                    bundle.getBoolean("shouldOfferExchangeAllPrizes")
            // Argument order matches the constructor: coins to get, then total prizes, then the
            // exchange-all flag.
            return MultipleExchangeOfferDialogArgs(
                    coinsAmountToGet,
                    totalPrizesToExchange,
                    shouldOfferExchangeAllPrizes
            )
        }

    }
}
