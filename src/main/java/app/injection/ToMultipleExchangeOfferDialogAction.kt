/*
 * Navigation action that opens the multiple-exchange offer dialog with three primitive arguments:
 * coins to get, number of prizes and whether to offer exchanging all of them. Each read of
 * arguments gives a new Bundle, and equality is by value over all three fields.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

class ToMultipleExchangeOfferDialogAction(
    val coinsAmountToGet: Int,
    val totalPrizesToExchange: Int,
    val shouldOfferExchangeAllPrizes: Boolean
) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.to_multipleExchangeOfferDialog
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("coinsAmountToGet", coinsAmountToGet)
            result.putInt("totalPrizesToExchange", totalPrizesToExchange)
            result.putBoolean("shouldOfferExchangeAllPrizes", shouldOfferExchangeAllPrizes)
            return result
        }

    /**
     * Two actions are equal only when they are of exactly the same class and all three fields
     * match. Comparing with null or another type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToMultipleExchangeOfferDialogAction

        if (coinsAmountToGet != other.coinsAmountToGet) return false
        if (totalPrizesToExchange != other.totalPrizesToExchange) return false
        if (shouldOfferExchangeAllPrizes != other.shouldOfferExchangeAllPrizes) return false

        return true
    }

    /**
     * Fields combine in declaration order with multiplier 31, and the Boolean counts as 1 or 0.
     * For example, 100 coins, 3 prizes and true give (100*31+3)*31+1 = 96194.
     */
    override fun hashCode(): Int {
        var result = coinsAmountToGet
        result = 31 * result + totalPrizesToExchange
        result = 31 * result + (if (shouldOfferExchangeAllPrizes) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToMultipleExchangeOfferDialog(coinsAmountToGet=$coinsAmountToGet, " +
                "totalPrizesToExchange=$totalPrizesToExchange, " +
                "shouldOfferExchangeAllPrizes=$shouldOfferExchangeAllPrizes)"
    }
}
