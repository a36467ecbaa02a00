/*
 * Navigation directions from the lobby fragment to the unavailable prize dialog, carrying one
 * PrizeLimitationType argument. The argument bundle is rebuilt on each read. Equality and hashing
 * depend only on that type, so two actions with the same type are equal.
 */
package app.lobby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import java.io.Serializable

class UnavailablePrizeDialogAction(
    val unavailabilityType: PrizeLimitationType
) : NavDirections {
    override val actionId: Int = R.id.lobbyFragment_to_unavailablePrizeDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
            result.putParcelable("unavailabilityType", this.unavailabilityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
            result.putSerializable("unavailabilityType", this.unavailabilityType as Serializable)
        } else {
            // Reached only if PrizeLimitationType is neither Parcelable nor Serializable; an enum
            // would take the Serializable branch, since enums are Serializable.
            throw UnsupportedOperationException(
                PrizeLimitationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UnavailablePrizeDialogAction

        if (unavailabilityType != other.unavailabilityType) return false

        return true
    }

    override fun hashCode(): Int {
        return unavailabilityType.hashCode()
    }

    override fun toString(): String {
        return "LobbyFragmentToUnavailablePrizeDialog(unavailabilityType=$unavailabilityType)"
    }
}
