/*
 * Navigation action that opens the multiple-exchange celebration dialog with the exchanged coin
 * count as an Int argument. Its equals, hashCode and toString are written by hand and cover only
 * that one value.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

class ToMultipleExchangeCelebrationDialogAction(
    val exchangedCoinsValue: Int
) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.to_multipleExchangeCelebrationDialog
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("exchangedCoinsValue", exchangedCoinsValue)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToMultipleExchangeCelebrationDialogAction

        if (exchangedCoinsValue != other.exchangedCoinsValue) return false

        return true
    }

    /**
     * The hash is the coin count itself, so 250 hashes to 250, and equal counts always give equal
     * hashes, as equals requires.
     */
    override fun hashCode(): Int {
        return exchangedCoinsValue
    }

    override fun toString(): String {
        return "ToMultipleExchangeCelebrationDialog(exchangedCoinsValue=$exchangedCoinsValue)"
    }
}
